/*
 * Lists the identities a command reward can run as, with localized names for the config UI.
 */
package net.drameto.cobblemon_entity;

import dev.ftb.mods.ftblibrary.config.NameMap;

public enum RunBy {
    PLAYER,
    PLAYER_OP,
    CONSOLE,
    ;

    public static final NameMap<RunBy> NAME_MAP = NameMap.of(PLAYER, values())
            .nameKey(v -> "cobblemon_entity.command_reward.run_by." + v.name().toLowerCase())
            .create();

    /**
     * Matches names without regard to case and falls back to PLAYER for unknown names or null.
     */
    public static RunBy fromName(String name) {
        for (RunBy value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return PLAYER;
    }
}
