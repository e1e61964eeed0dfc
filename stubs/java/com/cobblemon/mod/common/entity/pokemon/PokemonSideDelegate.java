// Stand-in for Cobblemon's PokemonSideDelegate: the side-specific part of a Pokémon entity.
package com.cobblemon.mod.common.entity.pokemon;

public interface PokemonSideDelegate {
}
