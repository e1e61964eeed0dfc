// Stand-in for FTB Quests' Chapter.
package dev.ftb.mods.ftbquests.quest;

public class Chapter extends QuestObjectBase {
    public Chapter(long id) { super(id); }

    @Override
    public Chapter getQuestChapter() { return this; }
}
