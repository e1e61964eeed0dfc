/*
 * Provides a config entry whose value is an animation pose name, with an empty string standing for
 * the default. When the entry is editable, clicking it opens a searchable list screen. That screen
 * always offers the default entry, followed by the poses that PokemonAnimations reports for the
 * spec as it currently reads. Picking an entry hands the value to the owner's callback, stores it
 * as the current value, saves through the config callback and closes the screen. An empty or null
 * value is shown with the default label.
 */
package net.drameto.cobblemon_entity.client.config;

import dev.ftb.mods.ftblibrary.config.ConfigCallback;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.SimpleTextButton;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.ButtonListBaseScreen;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.client.PokemonAnimations;

@Environment(EnvType.CLIENT)
public class PokemonAnimationConfig extends ConfigValue<String> {
    /**
     * Read each time the list is built, so the poses follow the spec as it is now, not as it was
     * when the entry was constructed.
     */
    private final Supplier<String> liveSpec;
    /**
     * Receives the picked pose, or "" for the default option, before the value is stored.
     */
    private final Consumer<String> onPick;

    public PokemonAnimationConfig(Supplier<String> liveSpec, Consumer<String> onPick) {
        this.liveSpec = liveSpec;
        this.onPick = onPick;
    }

    @Override
    public class_2561 getStringForGUI(String value) {
        // Null and empty are treated alike as the default.
        if (value == null || value.isEmpty()) {
            return class_2561.method_43471("cobblemon_entity.config.animation.default").method_27692(class_124.field_1080);
        }
        return class_2561.method_43470(value);
    }

    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) {
        if (getCanEdit()) {
            new AnimationListScreen(callback).openGui();
        }
    }

    private class AnimationListScreen extends ButtonListBaseScreen {
        private final ConfigCallback callback;

        AnimationListScreen(ConfigCallback callback) {
            this.callback = callback;
            setTitle(class_2561.method_43471("cobblemon_entity.config.animation"));
            setHasSearchBox(true);
        }

        @Override
        public void addButtons(Panel panel) {
            // Used only to mark which option is currently selected.
            String current = PokemonAnimationConfig.this.getValue();

            // The default option's value is "", so it shows as selected when the current value is
            // empty; with a null current value no option is marked.
            addOption(panel, "", class_2561.method_43471("cobblemon_entity.config.animation.default"), current);

            List<String> poses = PokemonAnimations.posesFor(PokemonAnimationConfig.this.liveSpec.get());
            // With no poses for the spec, a single info button that only plays a click sound is
            // added, and the return skips the pose loop; the default option stays available.
            if (poses.isEmpty()) {
                panel.add(new SimpleTextButton(panel,
                        class_2561.method_43471("cobblemon_entity.config.animation.none")
                                .method_27692(class_124.field_1080),
                        Icons.INFO) {
                    @Override
                    public void onClicked(MouseButton b) {
                        playClickSound();
                    }
                });
                return;
            }
            for (String pose : poses) {
                addOption(panel, pose, class_2561.method_43470(pose), current);
            }
        }

        private void addOption(Panel panel, final String value, class_2561 label, String current) {
            // value is never null here, so a null current value simply compares false.
            boolean selected = value.equals(current);
            Icon icon = selected ? Icons.ACCEPT : Icons.COLOR_BLANK;
            class_2561 text = selected ? label.method_27661().method_27692(class_124.field_1060) : label;
            panel.add(new SimpleTextButton(panel, text, icon) {
                @Override
                public void onClicked(MouseButton b) {
                    // The owner is notified first, then the value is stored and saved with
                    // save(true), and only then is the screen closed.
                    playClickSound();
                    PokemonAnimationConfig.this.onPick.accept(value);
                    PokemonAnimationConfig.this.setCurrentValue(value);
                    AnimationListScreen.this.callback.save(true);
                    AnimationListScreen.this.closeGui();
                }
            });
        }
    }
}
