// Stand-in for Cobblemon's Pokemon: a species, its aspects and a moveset filled on initialisation.
package com.cobblemon.mod.common.pokemon;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Pokemon {
    private final Species species;
    private final Set<String> aspects;
    private final List<String> moveset = new ArrayList<>();

    public Pokemon(Species species, Set<String> aspects) {
        this.species = species;
        this.aspects = new LinkedHashSet<>(aspects);
    }

    public Pokemon initialize() {
        initializeMovesetFromDefault();
        return this;
    }

    public void initializeMovesetFromDefault() {
        moveset.clear();
        // Copies every species move, with none of Cobblemon's level-based choice or four-move
        // limit.
        moveset.addAll(species.moves);
    }

    public Species getSpecies() { return species; }

    public List<String> getMoveset() { return moveset; }

    public RenderablePokemon asRenderablePokemon() { return new RenderablePokemon(species, aspects); }
}
