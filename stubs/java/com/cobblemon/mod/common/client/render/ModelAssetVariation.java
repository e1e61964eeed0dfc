// Stand-in for Cobblemon's ModelAssetVariation: the aspects a model variation is for.
package com.cobblemon.mod.common.client.render;

import java.util.Set;

public record ModelAssetVariation(Set<String> aspects) {
    public Set<String> getAspects() { return aspects; }
}
