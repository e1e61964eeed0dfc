// Stand-in for FTB Quests' QuestScreen: the open chapter, its canvas and the object menus.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import java.util.List;

public class QuestScreen extends BaseScreen {
    Chapter selectedChapter;
    public final QuestPanel questPanel = new QuestPanel(this);

    public QuestScreen(Chapter selectedChapter) { this.selectedChapter = selectedChapter; }

    /** The host's own entries (edit, delete, ...) are not rebuilt here. */
    public void addObjectMenuItems(List<ContextMenuItem> contextMenu, Button button, Runnable gui,
                                   QuestObjectBase object, Movable deletionFocus) {
    }
}
