// Stand-in for Cobblemon's RenderablePokemon: what the renderer needs of a Pokémon.
package com.cobblemon.mod.common.pokemon;

import java.util.Set;

public record RenderablePokemon(Species species, Set<String> aspects) {
}
