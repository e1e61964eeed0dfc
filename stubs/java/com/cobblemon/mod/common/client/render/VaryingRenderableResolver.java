// Stand-in for Cobblemon's VaryingRenderableResolver: a species' model variations.
package com.cobblemon.mod.common.client.render;

import java.util.List;

public record VaryingRenderableResolver(List<ModelAssetVariation> variations) {
    public List<ModelAssetVariation> getVariations() { return variations; }
}
