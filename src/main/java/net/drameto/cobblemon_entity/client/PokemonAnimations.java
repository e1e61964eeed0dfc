/*
 * Lists the pose names a spec's species model defines. It builds a throwaway Pokémon entity in the
 * client world and asks Cobblemon's model repository for the matching poser.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.client.entity.PokemonClientDelegate;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import com.cobblemon.mod.common.client.render.models.blockbench.repository.VaryingModelRepository;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class PokemonAnimations {

    private PokemonAnimations() {
    }

    public static List<String> posesFor(String spec) {
        class_310 mc = class_310.method_1551();
        class_1937 level = mc.field_1687;
        // The list is empty when no world is loaded, because the entity needs a level.
        if (level == null) return Collections.emptyList();
        try {
            // Any failure along the chain, such as a bad spec, is caught below and gives an empty
            // list.
            class_1297 entity = PokemonSpec.createPokemon(level, spec);
            if (!(entity instanceof PokemonEntity pokemon)) return Collections.emptyList();
            if (!(pokemon.getDelegate() instanceof PokemonClientDelegate delegate)) return Collections.emptyList();
            PosableModel model = VaryingModelRepository.INSTANCE
                    .getPoser(pokemon.getPokemon().getSpecies().getResourceIdentifier(), delegate);
            if (model == null) return Collections.emptyList();
            // The TreeSet removes duplicates and sorts the names before copying them into a list.
            return new ArrayList<>(new TreeSet<>(model.getPoses().keySet()));
        } catch (Throwable ignored) {
            return Collections.emptyList();
        }
    }
}
