/*
 * Registers the mod with NightlibAPI and keeps the profiler it hands back in a shared static
 * field.
 */
package net.drameto.cobblemon_entity;

import net.drameto.nightlib.api.ModProfiler;
import net.drameto.nightlib.api.NightlibAPI;

public final class FtbQuestsCobblemonEntity {

    public static final String MOD_ID = "ftb_quests_cobblemon_entity";

    private static final String SUPPORT_URL = "https://support.example/invite";

    public static ModProfiler PROFILER;

    private FtbQuestsCobblemonEntity() {
    }

    public static void init() {
        NightlibAPI.register(MOD_ID, SUPPORT_URL);
        // PROFILER stays null until init runs, so anything that reads it must run after init.
        PROFILER = NightlibAPI.getProfiler(MOD_ID);
    }
}
