// Stand-in for Cobblemon's Species: a species from the stand-in data file, with its moves, poses and model variations.
package com.cobblemon.mod.common.pokemon;

import java.util.List;
import java.util.Set;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;

public class Species {
    private final String name;
    private final class_2960 resourceIdentifier;
    /**
     * Moves are a plain list of names in this stub, whereas Cobblemon's Species keeps them in a
     * Learnset.
     */
    public final List<String> moves;
    public final List<String> poses;
    public final List<Set<String>> variations;

    public Species(String name, class_2960 resourceIdentifier, List<String> moves, List<String> poses, List<Set<String>> variations) {
        this.name = name;
        this.resourceIdentifier = resourceIdentifier;
        this.moves = moves;
        this.poses = poses;
        this.variations = variations;
    }

    public String getName() { return name; }

    public String showdownId() { return name.toLowerCase().replaceAll("[^a-z0-9]", ""); }

    public class_5250 getTranslatedName() {
        return class_2561.method_43471(resourceIdentifier.namespace() + ".species." + resourceIdentifier.path() + ".name");
    }

    public class_2960 getResourceIdentifier() { return resourceIdentifier; }
}
