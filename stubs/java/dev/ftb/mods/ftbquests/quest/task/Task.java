// Stand-in for FTB Quests' Task.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

/**
 * Here a task is concrete and its data methods only pass through to the base, while FTB Quests'
 * Task is abstract, with a task type and progress.
 */
public class Task extends QuestObjectBase {
    protected final Quest quest;

    public Task(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    @Override
    public Chapter getQuestChapter() { return quest.getQuestChapter(); }

    @Override
    public void writeData(class_2487 nbt, class_7225.class_7874 provider) { super.writeData(nbt, provider); }

    @Override
    public void readData(class_2487 nbt, class_7225.class_7874 provider) { super.readData(nbt, provider); }

    @Override
    public void writeNetData(class_9129 buffer) { super.writeNetData(buffer); }

    @Override
    public void readNetData(class_9129 buffer) { super.readNetData(buffer); }
}
