// Stand-in for FTB Library's BooleanConfig: a click flips the value.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

public class BooleanConfig extends ConfigValue<Boolean> {
    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) {
        setCurrentValue(!getValue());
        callback.save(true);
    }
}
