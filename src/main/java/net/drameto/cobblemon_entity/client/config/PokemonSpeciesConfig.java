/*
 * Provides a config entry whose value is a species id. When the entry is editable, clicking it
 * opens a searchable list that starts with a help entry. Clicking the help entry closes the screen
 * without a choice. Below it come the implemented species sorted by name, ignoring case, each
 * drawn with its icon. Picking one passes its showdownId to the owner, stores it, saves and closes
 * the screen.
 */
package net.drameto.cobblemon_entity.client.config;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import dev.ftb.mods.ftblibrary.config.ConfigCallback;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.SimpleTextButton;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.ButtonListBaseScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.drameto.cobblemon_entity.client.PokemonIcon;

@Environment(EnvType.CLIENT)
public class PokemonSpeciesConfig extends ConfigValue<String> {
    /**
     * Receives the picked showdownId before it is stored; in PokemonSpecControls this swaps the
     * species into the spec.
     */
    private final Consumer<String> onPick;

    public PokemonSpeciesConfig(Consumer<String> onPick) {
        this.onPick = onPick;
    }

    @Override
    public class_2561 getStringForGUI(String value) {
        if (value == null || value.isEmpty()) {
            return class_2561.method_43471("cobblemon_entity.config.species.none").method_27692(class_124.field_1080);
        }
        return class_2561.method_43470(value);
    }

    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) {
        if (getCanEdit()) {
            new SpeciesListScreen(callback).openGui();
        }
    }

    private class SpeciesListScreen extends ButtonListBaseScreen {
        private final ConfigCallback callback;

        SpeciesListScreen(ConfigCallback callback) {
            this.callback = callback;
            setTitle(class_2561.method_43471("cobblemon_entity.config.species"));
            setHasSearchBox(true);
        }

        @Override
        public void addButtons(Panel panel) {
            panel.add(new SimpleTextButton(panel,
                    class_2561.method_43471("cobblemon_entity.config.species.help")
                            .method_27692(class_124.field_1080),
                    Icons.INFO) {
                @Override
                public void onClicked(MouseButton b) {
                    playClickSound();
                    SpeciesListScreen.this.closeGui();
                }
            });

            List<Species> all;
            // If the species list cannot be loaded, the screen shows only the help entry.
            try {
                all = new ArrayList<>(PokemonSpecies.getImplemented());
            } catch (Throwable t) {
                return;
            }
            // Sorted by getName while the buttons show getTranslatedName, so the on-screen order
            // need not be alphabetical in the shown language.
            all.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));

            for (Species species : all) {
                // The stored value is this id, not the display name.
                final String id = species.showdownId();
                Icon icon;
                try {
                    // If the icon cannot be built, the ACCEPT icon is used so the rest of the list
                    // still appears.
                    icon = new PokemonIcon(id);
                } catch (Throwable t) {
                    icon = Icons.ACCEPT;
                }
                panel.add(new SimpleTextButton(panel, species.getTranslatedName(), icon) {
                    @Override
                    public void onClicked(MouseButton b) {
                        // The owner is notified, then the value is stored, saved and the screen
                        // closed, in that order.
                        playClickSound();
                        PokemonSpeciesConfig.this.onPick.accept(id);
                        PokemonSpeciesConfig.this.setCurrentValue(id);
                        SpeciesListScreen.this.callback.save(true);
                        SpeciesListScreen.this.closeGui();
                    }
                });
            }
        }
    }
}
