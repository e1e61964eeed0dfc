/*
 * Reads and writes Pokémon spec text (Cobblemon's PokemonProperties, one `aspect=x` token per
 * aspect) and builds display Pokémon from it. A spec that starts with "{" is left whole and has no
 * species or aspects.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.api.pokemon.PokemonProperties;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

@Environment(EnvType.CLIENT)
public final class PokemonSpec {

    private static final String ASPECT = "aspect=";

    private static boolean buildingDisplayPokemon = false;

    private PokemonSpec() {
    }

    /**
     * Gives the spec without its aspect tokens, adding their values to out when out is not null.
     */
    public static String stripAspects(String spec, Set<String> out) {
        if (spec.startsWith("{")) return spec;
        StringBuilder base = new StringBuilder();
        for (String token : spec.trim().split("\\s+")) {
            if (token.regionMatches(true, 0, ASPECT, 0, ASPECT.length())) {
                if (out != null && token.length() > ASPECT.length()) out.add(token.substring(ASPECT.length()));
            } else if (!token.isEmpty()) {
                base.append(base.length() == 0 ? "" : " ").append(token);
            }
        }
        return base.toString();
    }

    public static String withAspects(String base, Set<String> aspects) {
        if (base.startsWith("{")) return base;
        StringBuilder spec = new StringBuilder(base.trim());
        for (String aspect : aspects) {
            spec.append(spec.length() == 0 ? "" : " ").append(ASPECT).append(aspect);
        }
        return spec.toString();
    }

    /**
     * The species= value, else the first token without "="; empty when there is none.
     */
    public static String speciesOf(String spec) {
        if (spec.startsWith("{")) return "";
        String first = "";
        for (String token : spec.trim().split("\\s+")) {
            if (token.regionMatches(true, 0, "species=", 0, 8)) return token.substring(8);
            if (first.isEmpty() && !token.contains("=")) first = token;
        }
        return first;
    }

    public static boolean isBuildingDisplayPokemon() {
        return buildingDisplayPokemon;
    }

    /**
     * Builds the display Pokémon entity; while it builds, PokemonMovesetMixin keeps it from
     * getting a moveset.
     */
    public static class_1297 createPokemon(class_1937 level, String spec) {
        buildingDisplayPokemon = true;
        try {
            return PokemonProperties.Companion.parse(spec).createEntity(level);
        } finally {
            buildingDisplayPokemon = false;
        }
    }
}
