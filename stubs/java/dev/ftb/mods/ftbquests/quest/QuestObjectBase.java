// Stand-in for FTB Quests' QuestObjectBase: an id, a cached icon, and data the subclasses save and send.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

public abstract class QuestObjectBase {
    public final long id;
    private Icon cachedIcon;

    protected QuestObjectBase(long id) { this.id = id; }

    public Chapter getQuestChapter() { return null; }

    public Icon getAltIcon() { return Icon.getIcon("ftbquests:" + getClass().getSimpleName().toLowerCase()); }

    public Icon getIcon() {
        if (cachedIcon == null) cachedIcon = getAltIcon();
        return cachedIcon;
    }

    public void clearCachedData() { cachedIcon = null; }

    /**
     * Nothing is written or read at this level here, while FTB Quests' base object saves its
     * title, icon and tags.
     */
    public void writeData(class_2487 nbt, class_7225.class_7874 provider) {
    }

    public void readData(class_2487 nbt, class_7225.class_7874 provider) {
    }

    public void writeNetData(class_9129 buffer) {
    }

    public void readNetData(class_9129 buffer) {
    }

    public void fillConfigGroup(ConfigGroup config) {
    }

    @Override
    public String toString() { return String.format("%016X", id); }
}
