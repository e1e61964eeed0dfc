// Stand-in for FTB Library's ItemIcon: an item's icon.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_1792;
import net.minecraft.class_332;

public class ItemIcon extends Icon {
    public final class_1792 item;

    private ItemIcon(class_1792 item) { this.item = item; }

    public static Icon getItemIcon(class_1792 item) { return new ItemIcon(item); }

    @Override
    public void draw(class_332 graphics, int x, int y, int w, int h) {
    }
}
