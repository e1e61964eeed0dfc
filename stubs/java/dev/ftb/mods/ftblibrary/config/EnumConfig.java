// Stand-in for FTB Library's EnumConfig: a click moves to the next value of its NameMap.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import net.minecraft.class_2561;

public class EnumConfig<E> extends ConfigValue<E> {
    public final NameMap<E> nameMap;

    public EnumConfig(NameMap<E> nameMap) { this.nameMap = nameMap; }

    @Override
    public class_2561 getStringForGUI(E v) { return nameMap.getDisplayName(v); }

    @Override
    public void onClicked(Widget clicked, MouseButton button, ConfigCallback callback) {
        int i = nameMap.keys.indexOf(getValue());
        setCurrentValue(nameMap.keys.get((i + 1) % nameMap.keys.size()));
        callback.save(true);
    }
}
