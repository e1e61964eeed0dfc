// Stand-in for FTB Quests' QuestPanel: the chapter's canvas and its right-click menu.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Icons;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.ChapterImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public class QuestPanel extends Panel {
    private final QuestScreen questScreen;
    protected double questX;
    protected double questY;

    public QuestPanel(QuestScreen questScreen) {
        super(questScreen);
        this.questScreen = questScreen;
    }

    /** The stand-in's mouse: puts it over this grid point. */
    public void moveMouseTo(double x, double y) {
        questX = x;
        questY = y;
    }

    public boolean mousePressed(MouseButton button) {
        if (button != MouseButton.RIGHT) return false;
        double qx = questX;
        double qy = questY;
        // Only the image entry is offered here; FTB Quests' chapter menu also offers quests and
        // other objects to add.
        List<ContextMenuItem> contextMenu = new ArrayList<>();
        contextMenu.add(new ContextMenuItem(class_2561.method_43471("ftbquests.chapter.image"), Icons.INFO, b -> {
            ChapterImage image = new ChapterImage(0L, questScreen.selectedChapter);
            image.setPosition(qx, qy);
            NetworkManager.sendToServer(CreateObjectMessage.requestCreation(image, true));
        }));
        questScreen.openContextMenu(contextMenu);
        return true;
    }
}
