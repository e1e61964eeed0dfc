/*
 * Provides a config entry for a set of aspect names that it edits in place through a mutable set
 * handed in by its owner. The label is built from a supplier of the live aspects and falls back to
 * that set if the supplier throws. On click, the set is first re-synced from the live aspects and
 * then a searchable toggle screen opens. Each toggle flips one aspect and notifies the owner. It
 * then stores the comma-joined set as the value, saves, and redraws the list, so several aspects
 * can be toggled without reopening the screen.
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

import java.util.Set;
import java.util.TreeSet;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.client.PokemonAspects;

@Environment(EnvType.CLIENT)
public class PokemonAspectConfig extends ConfigValue<String> {
    /**
     * Owned and shared by the caller, and mutated directly by the toggle buttons; the stored
     * string value is derived from it.
     */
    private final Set<String> selected;
    private final Supplier<Set<String>> liveAspects;
    private final Runnable onEdited;

    public PokemonAspectConfig(Set<String> selected, Supplier<Set<String>> liveAspects, Runnable onEdited) {
        this.selected = selected;
        this.liveAspects = liveAspects;
        this.onEdited = onEdited;
    }

    @Override
    public class_2561 getStringForGUI(String value) {
        Set<String> shown;
        try {
            // Any Throwable from the supplier is swallowed, and the local set is shown instead.
            shown = this.liveAspects.get();
        } catch (Throwable ignored) {
            shown = this.selected;
        }
        if (shown.isEmpty()) {
            return class_2561.method_43471("cobblemon_entity.config.aspects.none").method_27692(class_124.field_1080);
        }
        // The label joins aspects with ", ", while the stored value joins them with "," without a
        // space.
        return class_2561.method_43470(String.join(", ", shown));
    }

    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) {
        if (!getCanEdit()) {
            return;
        }
        try {
            Set<String> live = this.liveAspects.get();
            // The identity check matters because the supplier may return this very set; clearing
            // it and then adding from itself would leave it empty.
            if (live != this.selected) {
                this.selected.clear();
                this.selected.addAll(live);
            }
        } catch (Throwable ignored) {
        }
        new AspectListScreen(callback).openGui();
    }

    private class AspectListScreen extends ButtonListBaseScreen {
        private final ConfigCallback callback;

        AspectListScreen(ConfigCallback callback) {
            this.callback = callback;
            setTitle(class_2561.method_43471("cobblemon_entity.config.aspects"));
            setHasSearchBox(true);
        }

        @Override
        public void addButtons(Panel panel) {
            // The TreeSet sorts the names and drops duplicates. Merging in the selected set keeps
            // aspects that all() does not list visible, so they can still be switched off.
            Set<String> options = new TreeSet<>(PokemonAspects.all());
            options.addAll(PokemonAspectConfig.this.selected);

            for (final String aspect : options) {
                boolean on = PokemonAspectConfig.this.selected.contains(aspect);
                Icon icon = on ? Icons.ACCEPT : Icons.COLOR_BLANK;
                class_2561 name = on ? class_2561.method_43470(aspect).method_27692(class_124.field_1060)
                        : class_2561.method_43470(aspect);
                panel.add(new SimpleTextButton(panel, name, icon) {
                    @Override
                    public void onClicked(MouseButton b) {
                        playClickSound();
                        // remove returns false when the aspect was absent, so one call toggles it:
                        // with selected {a}, clicking a leaves {} and clicking again gives {a}.
                        if (!PokemonAspectConfig.this.selected.remove(aspect)) {
                            PokemonAspectConfig.this.selected.add(aspect);
                        }
                        // The owner is told before the value is stored; in PokemonSpecControls
                        // this marks the aspects as edited and rebuilds the spec.
                        PokemonAspectConfig.this.onEdited.run();
                        PokemonAspectConfig.this.setCurrentValue(
                                String.join(",", PokemonAspectConfig.this.selected));
                        AspectListScreen.this.callback.save(true);
                        // The list is refreshed rather than closed, so the icons reflect the new
                        // membership.
                        AspectListScreen.this.refreshWidgets();
                    }
                });
            }
        }
    }
}
