/*
 * Client-only hooks on ChapterImage that replace its rendered image and its config screen while
 * its Pokemon settings are enabled. The settings come from the PokemonImageHolder that
 * ChapterImageMixin adds to the same class, so the cast in each hook depends on that mixin being
 * applied too. getImage builds one PokemonIcon per image, caches it and rebuilds it when the
 * settings are marked dirty; getAltIcon reuses that cache. When the settings are disabled, each
 * hook returns without setting a value, and ChapterImage's own method runs unchanged.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.ChapterImage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;
import net.drameto.cobblemon_entity.client.PokemonImageEditor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Swaps the rendered chapter image at its two getters, the same way
// QuestObjectBaseClientMixin swaps quest icons.
@Environment(EnvType.CLIENT)
@Mixin(value = ChapterImage.class)
public abstract class ChapterImageClientMixin {

    /**
     * Cache for this image's icon. It stays null until getImage first runs with the settings
     * enabled, and it is never reset, not even when the settings are later disabled.
     */
    @Unique
    private PokemonIcon cobblemonentity$icon;

    @Inject(method = "getImage", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$image(CallbackInfoReturnable<Icon> cir) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        if (!s.enabled) return;
        // The icon is rebuilt only on first use or after an edit has set dirty, so repeated
        // getImage calls reuse one icon. Clearing dirty after the rebuild makes the next call hit
        // the cache.
        if (this.cobblemonentity$icon == null || s.dirty) {
            this.cobblemonentity$icon = new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY,
                    s.rotation, s.spin, s.animation, s.silhouette);
            s.dirty = false;
        }
        // Setting a return value in a cancellable HEAD inject skips the body of ChapterImage's
        // getImage.
        cir.setReturnValue(this.cobblemonentity$icon);
    }

    // Only returns the Pokemon icon once getImage() has built it.
    @Inject(method = "getAltIcon", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$altIcon(CallbackInfoReturnable<Icon> cir) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        if (s.enabled && this.cobblemonentity$icon != null) {
            cir.setReturnValue(this.cobblemonentity$icon);
        }
    }

    // Replaces the image config with the Pokemon editor while a Pokemon is enabled.
    @Inject(method = "fillConfigGroup", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$config(ConfigGroup config, CallbackInfo ci) {
        PokemonImageSettings s = ((PokemonImageHolder) this).cobblemonentity$pokemon();
        if (!s.enabled) return;
        PokemonImageEditor.fillEditor(config.getOrCreateSubgroup(PokemonImageSettings.KEY), s, false);
        // Cancelling at HEAD drops the normal image fields, so the config screen shows only the
        // Pokemon subgroup named by PokemonImageSettings.KEY.
        ci.cancel();
    }
}
