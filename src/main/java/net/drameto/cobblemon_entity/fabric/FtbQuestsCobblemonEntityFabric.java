/*
 * Fabric's common entry point, which hands mod setup to the shared, loader-independent
 * FtbQuestsCobblemonEntity.init().
 */
package net.drameto.cobblemon_entity.fabric;

import net.fabricmc.api.ModInitializer;
import net.drameto.cobblemon_entity.FtbQuestsCobblemonEntity;

public final class FtbQuestsCobblemonEntityFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FtbQuestsCobblemonEntity.init();
    }
}
