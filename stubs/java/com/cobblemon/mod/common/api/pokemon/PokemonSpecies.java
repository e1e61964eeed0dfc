// Stand-in for Cobblemon's PokemonSpecies: the species listed in the stand-in data file stand_in/cobblemon.json.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2960;

public final class PokemonSpecies {
    private record Entry(String name, List<String> moves, List<String> poses, List<Set<String>> variations) {
    }

    private static final List<Species> IMPLEMENTED = new ArrayList<>();

    static {
        // Species come from one bundled JSON resource read once at class load; Cobblemon fills its
        // species from data packs.
        try (Reader in = new InputStreamReader(PokemonSpecies.class.getResourceAsStream("/stand_in/cobblemon.json"), StandardCharsets.UTF_8)) {
            Map<String, Entry> data = new Gson().fromJson(in, new TypeToken<Map<String, Entry>>() { }.getType());
            data.forEach((id, e) -> IMPLEMENTED.add(new Species(e.name(), class_2960.method_60655("cobblemon", id),
                    e.moves(), e.poses(), e.variations())));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private PokemonSpecies() {
    }

    public static List<Species> getImplemented() { return IMPLEMENTED; }

    public static Species getByName(String name) {
        for (Species s : IMPLEMENTED) {
            if (s.showdownId().equals(name.toLowerCase())) return s;
        }
        return null;
    }
}
