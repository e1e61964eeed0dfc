// Stand-in for Cobblemon's PokemonClientDelegate.
package com.cobblemon.mod.common.client.entity;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.pokemon.PokemonSideDelegate;

/**
 * Empty here, unlike Cobblemon's delegate.
 */
public class PokemonClientDelegate extends PosableState implements PokemonSideDelegate {
}
