/*
 * Gives a sorted, duplicate-free list of aspect names for pickers. It merges a fixed set of common
 * aspects with every aspect found in Cobblemon's loaded model variations.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.client.render.ModelAssetVariation;
import com.cobblemon.mod.common.client.render.VaryingRenderableResolver;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class PokemonAspects {

    private static final String[] COMMON = {
            "shiny", "mega", "mega_x", "mega_y", "primal", "gmax", "eternamax",
            "alolan", "galarian", "hisuian", "paldean", "paldean_aqua", "paldean_blaze", "paldean_combat"
    };

    private PokemonAspects() {
    }

    public static List<String> all() {
        TreeSet<String> set = new TreeSet<>();
        // The fixed entries are present even when the lookup below fails.
        Collections.addAll(set, COMMON);
        try {
            for (VaryingRenderableResolver resolver : VaryingModelRepository.INSTANCE.getVariations().values()) {
                for (ModelAssetVariation variation : resolver.getVariations()) {
                    set.addAll(variation.getAspects());
                }
            }
        } catch (Throwable ignored) {
        }
        return new ArrayList<>(set);
    }
}
