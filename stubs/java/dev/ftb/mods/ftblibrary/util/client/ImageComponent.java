// Stand-in for FTB Library's ImageComponent: an image line in quest text.
package dev.ftb.mods.ftblibrary.util.client;

import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.class_7417;

public class ImageComponent implements class_7417 {
    private Icon image;
    private int width = 100;
    private int height = 100;
    private ImageAlign align = ImageAlign.CENTER;
    private boolean fit;

    public Icon getImage() { return image; }

    public void setImage(Icon image) { this.image = image; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public ImageAlign getAlign() { return align; }

    public void setAlign(ImageAlign align) { this.align = align; }

    /**
     * fit can be set but not read here, unlike FTB Library's ImageComponent.
     */
    public void setFit(boolean fit) { this.fit = fit; }

    public enum ImageAlign {
        LEFT,
        CENTER,
        RIGHT;

        public static ImageAlign byName(String name) {
            for (ImageAlign a : values()) if (a.name().equalsIgnoreCase(name)) return a;
            return CENTER;
        }
    }
}
