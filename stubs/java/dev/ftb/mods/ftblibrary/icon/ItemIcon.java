// Stand-in for FTB Library's ItemIcon: an item's icon.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_1792;
import net.minecraft.class_332;

public class ItemIcon extends Icon {
    public static Icon getItemIcon(class_1792 item) { return new ItemIcon(); }

    @Override
    public void draw(class_332 graphics, int x, int y, int w, int h) {
    }
}
