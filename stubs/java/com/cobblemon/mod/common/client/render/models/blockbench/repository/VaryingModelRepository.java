// Stand-in for Cobblemon's VaryingModelRepository: models and variations of the stand-in data's species.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.render.ModelAssetVariation;
import com.cobblemon.mod.common.client.render.VaryingRenderableResolver;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.pokemon.Species;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class VaryingModelRepository {
    public static final VaryingModelRepository INSTANCE = new VaryingModelRepository();

    private VaryingModelRepository() {
    }

    /**
     * state is ignored here, whereas Cobblemon picks the model variation from the state's aspects;
     * an unlisted species gives null.
     */
    public PosableModel getPoser(class_2960 species, PosableState state) {
        for (Species s : PokemonSpecies.getImplemented()) {
            if (s.getResourceIdentifier().equals(species)) return new PosableModel(s.poses);
        }
        return null;
    }

    public Map<class_2960, VaryingRenderableResolver> getVariations() {
        Map<class_2960, VaryingRenderableResolver> out = new LinkedHashMap<>();
        for (Species s : PokemonSpecies.getImplemented()) {
            out.put(s.getResourceIdentifier(), new VaryingRenderableResolver(s.variations.stream().map(ModelAssetVariation::new).toList()));
        }
        return out;
    }
}
