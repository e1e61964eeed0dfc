/*
 * Client-only addition to QuestScreen's right-click menu for any quest object that carries Pokemon
 * settings. It runs after the screen has added its own entries and appends either edit and remove
 * entries, when the settings are enabled, or a single add entry, when they are not. Add and edit
 * both call PokemonIconEditor.open on the same object. Objects that are not a PokemonImageHolder
 * get no extra entries.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ItemIcon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonIconEditor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = QuestScreen.class)
public abstract class QuestObjectMenuMixin {

    /**
     * Static, so the item icon is created once and shared by every menu instead of being rebuilt
     * on each right-click.
     */
    @Unique
    private static final Icon cobblemonentity$REMOVE = ItemIcon.getItemIcon(class_1802.field_8077);

    @Inject(method = "addObjectMenuItems", at = @At("TAIL"), remap = false)
    private void cobblemonentity$objectMenu(List<ContextMenuItem> menu, Button button, Runnable gui,
                                            QuestObjectBase object, Movable deletionFocus, CallbackInfo ci) {
        if (!(object instanceof PokemonImageHolder holder)) return;
        QuestScreen self = (QuestScreen) (Object) this;
        // The settings are read while the menu is built, so the entries reflect the enabled state
        // at the moment of the right-click.
        PokemonImageSettings s = holder.cobblemonentity$pokemon();

        if (s.enabled) {
            menu.add(new ContextMenuItem(class_2561.method_43471("cobblemon_entity.task.edit"),
                    PokemonIcon.MENU, b -> PokemonIconEditor.open(self, object)));
            menu.add(new ContextMenuItem(class_2561.method_43471("cobblemon_entity.task.remove"),
                    cobblemonentity$REMOVE, b -> PokemonIconEditor.remove(self, object)));
        } else {
            menu.add(new ContextMenuItem(class_2561.method_43471("cobblemon_entity.task.add"),
                    PokemonIcon.MENU, b -> PokemonIconEditor.open(self, object)));
        }
    }
}
