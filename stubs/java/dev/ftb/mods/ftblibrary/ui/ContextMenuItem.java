// Stand-in for FTB Library's ContextMenuItem: a click calls its callback.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ContextMenuItem {
    public final class_2561 title;
    public final Icon icon;
    private final Consumer<Button> callback;

    public ContextMenuItem(class_2561 title, Icon icon, Consumer<Button> callback) {
        this.title = title;
        this.icon = icon;
        this.callback = callback;
    }

    /**
     * Only runs the callback; FTB Library also closes the open context menu.
     */
    public void onClicked(Button button, Panel panel, MouseButton mouseButton) { callback.accept(button); }
}
