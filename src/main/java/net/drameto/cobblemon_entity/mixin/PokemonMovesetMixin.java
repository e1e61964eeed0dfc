/*
 * Client-only hook on Cobblemon's Pokemon that cancels initializeMovesetFromDefault while
 * PokemonSpec reports that a display Pokemon is being built. With require = 0, a missing target
 * method does not stop loading; the hook is simply not applied.
 */
package net.drameto.cobblemon_entity.mixin;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.drameto.cobblemon_entity.client.PokemonSpec;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = Pokemon.class, remap = false)
public abstract class PokemonMovesetMixin {

    // Cosmetic display Pokémon should not initialize a real moveset
    @Inject(method = "initializeMovesetFromDefault", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void cobblemonentity$skipForDisplay(CallbackInfo ci) {
        if (PokemonSpec.isBuildingDisplayPokemon()) ci.cancel();
    }
}
