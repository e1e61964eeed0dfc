// Stand-in for FTB Library's IntConfig: its text box is not drawn here, so a click keeps the value.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

public class IntConfig extends ConfigValue<Integer> {
    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) { callback.save(false); }
}
