// Stand-in for FTB Library's Icon: something drawn in a box; nothing is rendered by the stand-ins.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_332;

public abstract class Icon {
    public abstract void draw(class_332 graphics, int x, int y, int w, int h);

    /** An image icon by its id; the stand-in has no textures to draw. */
    public static Icon getIcon(String id) {
        return new Icon() {
            @Override
            public void draw(class_332 graphics, int x, int y, int w, int h) {
            }

            @Override
            public String toString() { return id; }
        };
    }
}
