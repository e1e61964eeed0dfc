// Stand-in for Cobblemon's GUI drawing (PokemonGuiUtils.kt): the stand-in renderer keeps what it was asked to draw.
package com.cobblemon.mod.common.client.gui;

import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_4587;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class PokemonGuiUtilsKt {
    public record Drawn(RenderablePokemon pokemon, String pose, Matrix4f transform, Quaternionf rotation, float scale,
                        float r, float g, float b, float a) {
    }

    public static final List<Drawn> DRAWN = new ArrayList<>();

    private PokemonGuiUtilsKt() {
    }

    public static void drawProfilePokemon(RenderablePokemon renderablePokemon, class_4587 matrixStack, Quaternionf rotation,
                                          PoseType poseType, PosableState state, float partialTicks, float scale,
                                          boolean applyProfileTransform, boolean applyBaseScale, float r, float g, float b,
                                          float a, float headYaw, float headPitch, int blockLight) {
        // Only records the call in DRAWN, where Cobblemon renders the model; poseType,
        // partialTicks, both flags, head angles and blockLight are ignored.
        DRAWN.add(new Drawn(renderablePokemon, state.getCurrentPose(), new Matrix4f(matrixStack.last()),
                new Quaternionf(rotation), scale, r, g, b, a));
    }
}
