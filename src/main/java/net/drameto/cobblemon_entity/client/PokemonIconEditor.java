/*
 * Opens the editor that attaches a Pokémon image to a quest object, or removes one. Editing works
 * on a copy of the object's live settings. The copy is written back, the cache cleared and the
 * object sent to the server only when the user accepts; cancelling leaves the live settings
 * untouched. Both paths return to the quest screen.
 */
package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ui.EditConfigScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.task.Task;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;

@Environment(EnvType.CLIENT)
public final class PokemonIconEditor {

    private PokemonIconEditor() {
    }

    public static void open(QuestScreen questScreen, QuestObjectBase object) {
        PokemonImageSettings live = ((PokemonImageHolder) object).cobblemonentity$pokemon();
        // Works on a copy so that values changed in the form do not reach the live object unless
        // the user accepts.
        PokemonImageSettings work = new PokemonImageSettings();
        work.copyFrom(live);
        // Opening the editor always means the image is turned on, even if it was disabled before.
        work.enabled = true;

        ConfigGroup group = new ConfigGroup(PokemonImageSettings.KEY, accepted -> {
            if (accepted) {
                // Enabled is set again after the copy in case the form cleared it.
                live.copyFrom(work);
                live.enabled = true;
                object.clearCachedData();
                EditObjectMessage.sendToServer(object);
            }
            questScreen.openGui();
        }) {
            @Override
            public class_2561 getName() {
                return class_2561.method_43471("cobblemon_entity.task.edit");
            }
        };
        // Only tasks are offered the use-as-quest-icon option.
        PokemonImageEditor.fillEditor(group.getOrCreateSubgroup(PokemonImageSettings.KEY), work, object instanceof Task);

        new EditConfigScreen(group) {
            @Override
            public class_2561 getTitle() {
                return class_2561.method_43471("cobblemon_entity.task.edit");
            }
        }.openGui();
    }

    /**
     * Disables the image rather than resetting its fields; since write skips disabled settings,
     * the subtag disappears from saved NBT.
     */
    public static void remove(QuestScreen questScreen, QuestObjectBase object) {
        PokemonImageSettings live = ((PokemonImageHolder) object).cobblemonentity$pokemon();
        live.enabled = false;
        live.dirty = true;
        object.clearCachedData();
        EditObjectMessage.sendToServer(object);
        questScreen.openGui();
    }
}
