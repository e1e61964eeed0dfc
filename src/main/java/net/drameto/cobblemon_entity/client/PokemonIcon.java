/*
 * An FTB Library icon that draws a Pokémon from its spec through Cobblemon's GUI drawing, with a
 * size, offsets, a rotation (optionally spinning), a chosen pose and an all-black silhouette. The
 * display Pokémon is built once, on the first draw that has a client world.
 */
package net.drameto.cobblemon_entity.client;

import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class PokemonIcon extends Icon {

    public static final Icon MENU = Icon.getIcon("cobblemon:item/poke_ball");

    // Degrees a spinning Pokémon turns each millisecond: one full turn every ten seconds.
    private static final float SPIN_PER_MS = 0.036f;

    private final String spec;
    private final float size;
    private final float offsetX;
    private final float offsetY;
    private final float rotation;
    private final boolean spin;
    private final String animation;
    private final boolean silhouette;

    private boolean built = false;
    private PokemonEntity pokemon;

    public PokemonIcon(String spec) {
        this(spec, 1f, 0f, 0f, 0f, false, "", false);
    }

    public PokemonIcon(String spec, float size, float offsetX, float offsetY, float rotation, boolean spin,
                       String animation, boolean silhouette) {
        this.spec = spec;
        this.size = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.spin = spin;
        this.animation = animation;
        this.silhouette = silhouette;
    }

    @Override
    public void draw(class_332 graphics, int x, int y, int w, int h) {
        class_1937 level = class_310.method_1551().field_1687;
        if (level == null) return;
        if (!built) {
            built = true;
            try {
                pokemon = PokemonSpec.createPokemon(level, spec) instanceof PokemonEntity entity ? entity : null;
            } catch (RuntimeException badSpec) {
                pokemon = null;
            }
        }
        if (pokemon == null || !(pokemon.getDelegate() instanceof PosableState state)) return;
        if (!animation.isEmpty()) state.setPose(animation);

        // The Pokémon fills half the smaller side of the box at size 1; offsets are in model units.
        float scale = size * Math.min(w, h) / 2f;
        float turn = rotation + (spin ? (System.currentTimeMillis() % 10000L) * SPIN_PER_MS : 0f);
        float shade = silhouette ? 0f : 1f;
        class_4587 pose = graphics.method_51448();
        pose.method_22903();
        pose.method_46416(x + w / 2f + offsetX * scale, y + h / 2f - offsetY * scale, 100f);
        PokemonGuiUtilsKt.drawProfilePokemon(pokemon.getPokemon().asRenderablePokemon(), pose,
                new Quaternionf().rotationY((float) Math.toRadians(turn)), PoseType.PROFILE, state, 0f, scale,
                true, false, shade, shade, shade, 1f, 0f, 0f, 13);
        pose.method_22909();
    }
}
