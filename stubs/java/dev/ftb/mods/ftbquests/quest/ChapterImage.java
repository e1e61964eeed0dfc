// Stand-in for FTB Quests' ChapterImage: an image at a point of a chapter's canvas.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

/**
 * Only the position and the image are kept here, while FTB Quests' chapter image also has width,
 * height and rotation among its settings.
 */
public class ChapterImage extends QuestObjectBase {
    private final Chapter chapter;
    private double x;
    private double y;
    private Icon image = Icon.getIcon("");

    public ChapterImage(long id, Chapter chapter) {
        super(id);
        this.chapter = chapter;
    }

    @Override
    public Chapter getQuestChapter() { return chapter; }

    public Icon getImage() { return image; }

    @Override
    public Icon getAltIcon() { return image; }

    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void writeData(class_2487 nbt, class_7225.class_7874 provider) {
        super.writeData(nbt, provider);
        nbt.method_10549("x", x);
        nbt.method_10549("y", y);
        nbt.method_10582("image", image.toString());
    }

    @Override
    public void readData(class_2487 nbt, class_7225.class_7874 provider) {
        super.readData(nbt, provider);
        x = nbt.method_10574("x");
        y = nbt.method_10574("y");
        image = Icon.getIcon(nbt.method_10558("image"));
    }

    @Override
    public void writeNetData(class_9129 buffer) {
        super.writeNetData(buffer);
        buffer.method_52941((float) x);
        buffer.method_52941((float) y);
        buffer.method_10814(image.toString());
    }

    @Override
    public void readNetData(class_9129 buffer) {
        super.readNetData(buffer);
        x = buffer.readFloat();
        y = buffer.readFloat();
        image = Icon.getIcon(buffer.method_19772());
    }

    @Override
    public void fillConfigGroup(ConfigGroup config) {
        super.fillConfigGroup(config);
        config.addDouble("x", x, v -> x = v, 0, -1e6, 1e6);
        config.addDouble("y", y, v -> y = v, 0, -1e6, 1e6);
        config.addString("image", image.toString(), v -> image = Icon.getIcon(v), "");
    }
}
