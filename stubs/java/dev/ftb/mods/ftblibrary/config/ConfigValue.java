// Stand-in for FTB Library's ConfigValue: an edited value that reaches its setter on applyValue.
package dev.ftb.mods.ftblibrary.config;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public abstract class ConfigValue<T> {
    public String id = "";
    private T value;
    private Consumer<T> setter = v -> {};
    private String nameKey = "";
    private int order;

    void init(String id, T value, Consumer<T> setter) {
        this.id = id;
        this.value = value;
        this.setter = setter;
    }

    public T getValue() { return value; }

    public boolean setCurrentValue(T v) {
        value = v;
        return true;
    }

    public void applyValue() { setter.accept(value); }

    public ConfigValue<T> setNameKey(String key) {
        nameKey = key;
        return this;
    }

    public String getNameKey() { return nameKey.isEmpty() ? id : nameKey; }

    public ConfigValue<T> setOrder(int order) {
        this.order = order;
        return this;
    }

    /**
     * Always true here, while FTB Library's value can be made not editable.
     */
    public boolean getCanEdit() { return true; }

    public class_2561 getStringForGUI(T v) { return class_2561.method_43470(String.valueOf(v)); }

    public abstract void onClicked(Widget clicked, MouseButton button, ConfigCallback callback);
}
