// Stand-in for Cobblemon's Pose: a named pose of a model.
package com.cobblemon.mod.common.client.render.models.blockbench.pose;

public record Pose(String poseName) {
}
