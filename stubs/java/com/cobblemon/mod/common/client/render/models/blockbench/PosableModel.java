// Stand-in for Cobblemon's PosableModel: a model's poses by name.
package com.cobblemon.mod.common.client.render.models.blockbench;

import com.cobblemon.mod.common.client.render.models.blockbench.pose.Pose;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosableModel {
    private final Map<String, Pose> poses = new LinkedHashMap<>();

    /**
     * Poses here hold only a name, unlike Cobblemon's, which also hold animations.
     */
    public PosableModel(List<String> poseNames) { poseNames.forEach(n -> poses.put(n, new Pose(n))); }

    public Map<String, Pose> getPoses() { return poses; }
}
