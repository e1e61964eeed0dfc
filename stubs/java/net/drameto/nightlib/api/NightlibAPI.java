// Stand-in for Nightlib's NightlibAPI: keeps the mods registered with it and a profiler for each.
package net.drameto.nightlib.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NightlibAPI {
    private static final Map<String, ModProfiler> MODS = new LinkedHashMap<>();

    private NightlibAPI() {
    }

    public static void register(String modId, String supportUrl) {
        MODS.putIfAbsent(modId, new ModProfiler(modId, supportUrl));
    }

    /** The registered mod's profiler, or null for a mod that never registered. */
    public static ModProfiler getProfiler(String modId) { return MODS.get(modId); }
}
