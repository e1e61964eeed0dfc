// Stand-in for FTB Quests' Quest: its chapter and its tasks.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Here a quest saves and sends none of its own data, unlike FTB Quests' quest.
 */
public class Quest extends QuestObjectBase {
    private final Chapter chapter;
    private final List<Task> tasks = new ArrayList<>();

    public Quest(long id, Chapter chapter) {
        super(id);
        this.chapter = chapter;
    }

    @Override
    public Chapter getQuestChapter() { return chapter; }

    public Collection<Task> getTasks() { return tasks; }
}
