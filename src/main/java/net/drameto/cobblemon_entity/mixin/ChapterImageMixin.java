/*
 * Attaches a PokemonImageSettings instance to every ChapterImage and exposes it through
 * PokemonImageHolder, which ChapterImageClientMixin reaches by casting. Each of ChapterImage's
 * four save and sync methods gets a TAIL hook that writes or reads the settings after the base
 * fields. Each write/read pair must stay symmetric: readNet has to consume exactly what writeNet
 * produced, at the same point in the stream, or anything read after it is misaligned.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.ChapterImage;

import net.minecraft.class_2487;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Chapter images get the same optional Pokemon render settings a task/reward has, so a
// chapter can show a 3D Pokemon.
@Mixin(value = ChapterImage.class)
public abstract class ChapterImageMixin implements PokemonImageHolder {

    /**
     * Each image starts with its own default settings. The holder hands out this same object, and
     * callers change it in place; for example, the client mixin clears its dirty flag.
     */
    @Unique
    private PokemonImageSettings cobblemonentity$pokemon = new PokemonImageSettings();

    @Override
    public PokemonImageSettings cobblemonentity$pokemon() {
        return this.cobblemonentity$pokemon;
    }

    /**
     * At TAIL, ChapterImage has already written its own keys, so the settings' keys land in the
     * same compound beside them.
     */
    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        this.cobblemonentity$pokemon.write(nbt);
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        this.cobblemonentity$pokemon.read(nbt);
    }

    /**
     * Runs after the base network fields, so the readNetData hook below finds the settings at the
     * same point in the stream.
     */
    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(class_9129 buffer, CallbackInfo ci) {
        this.cobblemonentity$pokemon.writeNet(buffer);
    }

    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(class_9129 buffer, CallbackInfo ci) {
        this.cobblemonentity$pokemon.readNet(buffer);
    }
}
