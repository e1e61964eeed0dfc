/*
 * Lets an implementer expose its shared, mutable PokemonImageSettings instance.
 */
package net.drameto.cobblemon_entity;

public interface PokemonImageHolder {

    PokemonImageSettings cobblemonentity$pokemon();
}
