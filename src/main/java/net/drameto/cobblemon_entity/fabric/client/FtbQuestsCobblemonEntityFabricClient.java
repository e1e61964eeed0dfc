/*
 * Fabric's client entry point. Fabric calls onInitializeClient only on the client, and it forwards
 * straight to FtbQuestsCobblemonEntityClient.init().
 */
package net.drameto.cobblemon_entity.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.drameto.cobblemon_entity.client.FtbQuestsCobblemonEntityClient;

public final class FtbQuestsCobblemonEntityFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FtbQuestsCobblemonEntityClient.init();
    }
}
