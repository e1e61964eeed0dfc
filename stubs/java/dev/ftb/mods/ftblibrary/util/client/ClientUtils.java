// Stand-in for FTB Library's ClientUtils: the screen that is open now.
package dev.ftb.mods.ftblibrary.util.client;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;

public final class ClientUtils {
    public static BaseScreen currentScreen;

    private ClientUtils() {
    }

    public static <T> T getCurrentGuiAs(Class<T> type) {
        return type.isInstance(currentScreen) ? type.cast(currentScreen) : null;
    }
}
