/*
 * Adds one entry to the chapter canvas menu by rewriting the item list that
 * QuestPanel.mousePressed hands to QuestScreen.openContextMenu, just before the menu opens.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonImageEditor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

// Adds "show Pokemon" to the chapter canvas's right-click menu: it creates a Pokemon chapter
// image at the grid point where the menu was opened.
@Environment(EnvType.CLIENT)
@Mixin(value = QuestPanel.class)
public abstract class QuestPanelMixin {

    @Shadow(remap = false) @Final private QuestScreen questScreen;
    @Shadow(remap = false) protected double questX;
    @Shadow(remap = false) protected double questY;

    /**
     * The list is changed in place and returned, so the new entry comes after the panel's own
     * items; remap = false because these FTB names have no Minecraft mapping.
     */
    @ModifyArg(method = "mousePressed", at = @At(value = "INVOKE",
            target = "Ldev/ftb/mods/ftbquests/client/gui/quests/QuestScreen;openContextMenu(Ljava/util/List;)Ldev/ftb/mods/ftblibrary/ui/ContextMenu;"),
            remap = false)
    private List<ContextMenuItem> cobblemonentity$canvasMenu(List<ContextMenuItem> menu) {
        // The screen, chapter and questX/questY are copied into locals, so the lambda keeps their
        // values from when the menu opened, not from when the entry is clicked.
        QuestScreen screen = this.questScreen;
        Chapter chapter = ((QuestScreenAccessor) screen).cobblemonentity$selectedChapter();
        double qx = this.questX;
        double qy = this.questY;
        menu.add(new ContextMenuItem(class_2561.method_43471("cobblemon_entity.show_entity"), PokemonIcon.MENU,
                b -> PokemonImageEditor.openCreate(screen, chapter, qx, qy)));
        return menu;
    }
}
