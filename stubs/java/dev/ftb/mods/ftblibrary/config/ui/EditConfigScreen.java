// Stand-in for FTB Library's EditConfigScreen: a button for each value of the group and its subgroups, then accept and cancel.
package dev.ftb.mods.ftblibrary.config.ui;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.SimpleTextButton;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public class EditConfigScreen extends BaseScreen {
    private final ConfigGroup group;

    public EditConfigScreen(ConfigGroup group) { this.group = group; }

    public class_2561 getTitle() { return group.getName(); }

    @Override
    public void refreshWidgets() {
        widgets.clear();
        addValues(group);
        addButton("gui.accept", b -> group.save(true));
        addButton("gui.cancel", b -> group.save(false));
    }

    private void addValues(ConfigGroup g) {
        for (ConfigValue<?> value : g.getValues()) {
            // The clicked widget is passed as null here; FTB Library passes the value's button.
            addButton(value.getNameKey(), b -> value.onClicked(null, b, accepted -> openGui()));
        }
        g.getSubgroups().forEach(this::addValues);
    }

    private void addButton(String key, Consumer<MouseButton> click) {
        add(new SimpleTextButton(this, class_2561.method_43471(key), Icons.INFO) {
            @Override
            public void onClicked(MouseButton button) { click.accept(button); }
        });
    }
}
