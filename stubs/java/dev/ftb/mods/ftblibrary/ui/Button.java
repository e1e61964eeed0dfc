// Stand-in for FTB Library's Button: a titled widget with an icon that can be clicked.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import net.minecraft.class_2561;

public abstract class Button extends Widget {
    protected final class_2561 title;
    protected final Icon icon;

    public Button(Panel panel, class_2561 title, Icon icon) {
        super(panel);
        this.title = title;
        this.icon = icon;
    }

    public class_2561 getTitle() { return title; }

    public Icon getIcon() { return icon; }

    public abstract void onClicked(MouseButton button);

    public void playClickSound() {
    }
}
