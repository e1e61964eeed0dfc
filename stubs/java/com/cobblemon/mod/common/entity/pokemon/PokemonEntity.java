// Stand-in for Cobblemon's PokemonEntity: a Pokémon in a level; on a client its delegate is a PosableState.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_638;

public class PokemonEntity extends class_1297 {
    private final Pokemon pokemon;
    private final PokemonSideDelegate delegate;

    public PokemonEntity(class_1937 level, Pokemon pokemon) {
        super(level);
        this.pokemon = pokemon;
        this.delegate = level instanceof class_638 ? new PokemonClientDelegate() : null;
    }

    public Pokemon getPokemon() { return pokemon; }

    public PokemonSideDelegate getDelegate() { return delegate; }
}
