// Stand-in for Cobblemon's PokemonProperties: spec text (species, aspect=x, shiny) that builds a Pokémon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.class_1937;

public class PokemonProperties {
    public static final Companion Companion = new Companion();

    private String species;
    private final Set<String> aspects = new LinkedHashSet<>();

    public static final class Companion {
        public PokemonProperties parse(String text) {
            PokemonProperties p = new PokemonProperties();
            for (String token : text.trim().split("\\s+")) {
                int eq = token.indexOf('=');
                String key = eq < 0 ? token.toLowerCase() : token.substring(0, eq).toLowerCase();
                String value = eq < 0 ? "" : token.substring(eq + 1);
                // Only the species, aspect and shiny keys are read in this stub, while Cobblemon's
                // parser also reads other keys such as level and gender.
                if (key.equals("species")) p.species = value;
                else if (key.equals("aspect")) p.aspects.add(value);
                else if (key.equals("shiny")) {
                    if (!value.equalsIgnoreCase("false")) p.aspects.add("shiny");
                } else if (eq < 0 && p.species == null && !token.isEmpty()) p.species = token;
            }
            return p;
        }
    }

    public Pokemon create() {
        Species s = species == null ? null : PokemonSpecies.getByName(species);
        if (s == null) throw new IllegalArgumentException("Unknown species: " + species);
        return new Pokemon(s, aspects).initialize();
    }

    public PokemonEntity createEntity(class_1937 level) { return new PokemonEntity(level, create()); }
}
