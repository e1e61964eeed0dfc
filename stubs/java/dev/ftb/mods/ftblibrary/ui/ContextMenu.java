// Stand-in for FTB Library's ContextMenu: the items of an opened menu.
package dev.ftb.mods.ftblibrary.ui;

import java.util.List;

public class ContextMenu extends Panel {
    public final List<ContextMenuItem> items;

    public ContextMenu(Panel panel, List<ContextMenuItem> items) {
        super(panel);
        this.items = items;
    }
}
