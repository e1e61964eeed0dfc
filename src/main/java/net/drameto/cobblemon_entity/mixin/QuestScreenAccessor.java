/*
 * Client-only Mixin accessor that lets other code read QuestScreen's selectedChapter field by
 * casting a QuestScreen to this interface.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(value = QuestScreen.class)
public interface QuestScreenAccessor {
    @Accessor(value = "selectedChapter", remap = false)
    Chapter cobblemonentity$selectedChapter();
}
