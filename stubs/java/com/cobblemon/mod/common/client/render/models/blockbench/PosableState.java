// Stand-in for Cobblemon's PosableState: the pose a model is in.
package com.cobblemon.mod.common.client.render.models.blockbench;

public abstract class PosableState {
    private String currentPose;

    public void setPose(String pose) { currentPose = pose; }

    public String getCurrentPose() { return currentPose; }
}
