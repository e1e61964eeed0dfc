// Stand-in for FTB Library's ButtonListBaseScreen: builds its buttons through addButtons when opened or refreshed.
package dev.ftb.mods.ftblibrary.ui.misc;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Panel;
import net.minecraft.class_2561;

public abstract class ButtonListBaseScreen extends BaseScreen {
    public void setTitle(class_2561 title) {
    }

    public void setHasSearchBox(boolean hasSearchBox) {
    }

    public abstract void addButtons(Panel panel);

    @Override
    public void refreshWidgets() {
        widgets.clear();
        addButtons(this);
    }
}
