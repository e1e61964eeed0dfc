/*
 * On the client, installs the Pokémon text component parser once, however many times init is
 * called.
 */
package net.drameto.cobblemon_entity.client;

import dev.ftb.mods.ftblibrary.util.client.ClientTextComponentUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class FtbQuestsCobblemonEntityClient {

    private static boolean initialized = false;

    private FtbQuestsCobblemonEntityClient() {
    }

    public static void init() {
        // The flag stops a second call from adding a duplicate parser.
        if (initialized) {
            return;
        }
        initialized = true;
        ClientTextComponentUtils.addCustomParser(new PokemonTextComponentParser());
    }
}
