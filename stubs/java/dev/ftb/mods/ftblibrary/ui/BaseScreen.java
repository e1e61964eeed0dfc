// Stand-in for FTB Library's BaseScreen: opening makes it the open screen, closing goes back to the one before.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.util.client.ClientUtils;
import java.util.List;

public class BaseScreen extends Panel {
    private BaseScreen prevScreen;
    private ContextMenu contextMenu;

    public BaseScreen() { super(null); }

    public void openGui() {
        if (ClientUtils.currentScreen != this) prevScreen = ClientUtils.currentScreen;
        ClientUtils.currentScreen = this;
        contextMenu = null;
        refreshWidgets();
    }

    public void closeGui() { ClientUtils.currentScreen = prevScreen; }

    public void refreshWidgets() {
    }

    public ContextMenu openContextMenu(List<ContextMenuItem> menu) {
        contextMenu = new ContextMenu(this, menu);
        return contextMenu;
    }

    public ContextMenu getContextMenu() { return contextMenu; }
}
