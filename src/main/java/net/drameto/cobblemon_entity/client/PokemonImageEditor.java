/*
 * Builds config forms for Pokémon image settings. openCreate makes a new chapter image placed at
 * the given quest coordinates and asks the server to create it when the form is accepted.
 * fillEditor adds the controls, and each setter writes straight into the given settings and marks
 * them dirty.
 */
package net.drameto.cobblemon_entity.client;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ui.EditConfigScreen;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterImage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.config.PokemonAnimationConfig;
import net.drameto.cobblemon_entity.client.config.PokemonSpecControls;

@Environment(EnvType.CLIENT)
public final class PokemonImageEditor {

    private PokemonImageEditor() {
    }

    public static void openCreate(QuestScreen questScreen, Chapter chapter, double qx, double qy) {
        // The image starts with id 0L; the creation request carries it to the server.
        ChapterImage image = new ChapterImage(0L, chapter);
        PokemonImageSettings s = ((PokemonImageHolder) image).cobblemonentity$pokemon();
        s.enabled = true;
        image.setPosition(qx, qy);

        ConfigGroup group = new ConfigGroup(PokemonImageSettings.KEY, accepted -> {
            if (accepted) {
                // Nothing is sent when the form is cancelled, so the local image is simply
                // dropped.
                NetworkManager.sendToServer(CreateObjectMessage.requestCreation(image, false));
            }
            questScreen.openGui();
        }) {
            @Override
            public class_2561 getName() {
                return class_2561.method_43471("cobblemon_entity.show_entity");
            }
        };
        // Edits the new image's own settings directly, since nothing exists yet to protect. The
        // quest-icon option is left out.
        fillEditor(group.getOrCreateSubgroup(PokemonImageSettings.KEY), s, false);

        new EditConfigScreen(group) {
            @Override
            public class_2561 getTitle() {
                return class_2561.method_43471("cobblemon_entity.show_entity");
            }
        }.openGui();
    }

    public static void fillEditor(ConfigGroup group, PokemonImageSettings s, boolean questIconOption) {
        // A null spec from the controls is stored as an empty string, which keeps spec non-null.
        PokemonSpecControls.addControls(group, s.spec, v -> {
            s.spec = v == null ? "" : v;
            s.dirty = true;
        });
        // Each field sets a default, a min and a max: size 0 to 10, rotation -180 to 180, and
        // offsets -2 to 2. The Double values are narrowed to float on save.
        group.addDouble("size", s.size, v -> { s.size = v.floatValue(); s.dirty = true; }, 1.0, 0, 10)
                .setNameKey("cobblemon_entity.config.size").setOrder(3);
        group.addDouble("rotation", s.rotation, v -> { s.rotation = v.floatValue(); s.dirty = true; }, 0.0, -180, 180)
                .setNameKey("cobblemon_entity.config.rotation").setOrder(4);
        group.addBool("silhouette", s.silhouette, v -> { s.silhouette = v; s.dirty = true; }, false)
                .setNameKey("cobblemon_entity.config.silhouette").setOrder(5);
        group.addDouble("offset_x", s.offsetX, v -> { s.offsetX = v.floatValue(); s.dirty = true; }, 0.0, -2, 2)
                .setNameKey("cobblemon_entity.config.offset_x").setOrder(6);
        group.addDouble("offset_y", s.offsetY, v -> { s.offsetY = v.floatValue(); s.dirty = true; }, 0.0, -2, 2)
                .setNameKey("cobblemon_entity.config.offset_y").setOrder(7);
        // The animation control reads s.spec lazily, so its choices follow the spec currently
        // entered. Its own callback saves the value, so the group-level setter does nothing.
        group.add("animation", new PokemonAnimationConfig(() -> s.spec, v -> { s.animation = v == null ? "" : v; s.dirty = true; }),
                s.animation, v -> {}, "")
                .setNameKey("cobblemon_entity.config.animation").setOrder(8);
        group.addBool("spin", s.spin, v -> { s.spin = v; s.dirty = true; }, false)
                .setNameKey("cobblemon_entity.config.spin").setOrder(9);
        // Orders run from 3 to 10; orders 1 and 2 are left free, possibly for the spec controls.
        if (questIconOption) {
            group.addBool("use_as_quest_icon", s.useAsQuestIcon, v -> { s.useAsQuestIcon = v; s.dirty = true; }, false)
                    .setNameKey("cobblemon_entity.config.use_as_quest_icon").setOrder(10);
        }
    }
}
