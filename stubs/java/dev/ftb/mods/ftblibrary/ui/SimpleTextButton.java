// Stand-in for FTB Library's SimpleTextButton.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.class_2561;

public abstract class SimpleTextButton extends Button {
    public SimpleTextButton(Panel panel, class_2561 title, Icon icon) { super(panel, title, icon); }
}
