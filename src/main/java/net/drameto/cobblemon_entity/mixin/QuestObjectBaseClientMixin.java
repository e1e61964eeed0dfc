/*
 * Client-only hook on QuestObjectBase.getIcon that substitutes a PokemonIcon. Objects that carry
 * their own settings use a per-object cached icon, rebuilt when the settings are dirty, following
 * the same pattern as ChapterImageClientMixin. A Quest that is not a holder looks through its
 * tasks instead, and anything else keeps its normal icon.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.task.Task;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.drameto.cobblemon_entity.PokemonImageHolder;
import net.drameto.cobblemon_entity.PokemonImageSettings;
import net.drameto.cobblemon_entity.client.PokemonIcon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Swaps the rendered icon of any quest object implementing PokemonImageHolder
// with a live 3D Pokemon
@Environment(EnvType.CLIENT)
@Mixin(value = QuestObjectBase.class)
public abstract class QuestObjectBaseClientMixin {

    /**
     * Per-object cache used only by cobblemonentity$build. It is null until the first getIcon call
     * with enabled settings.
     */
    @Unique
    private PokemonIcon cobblemonentity$icon;

    @Inject(method = "getIcon", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$icon(CallbackInfoReturnable<Icon> cir) {
        Object self = this;
        if (self instanceof PokemonImageHolder holder) {
            PokemonImageSettings s = holder.cobblemonentity$pokemon();
            if (s.enabled) {
                cir.setReturnValue(cobblemonentity$build(s));
            }
            // A holder whose settings are disabled still returns here, keeping its normal icon
            // without ever being checked as a quest.
            return;
        }
        // A quest borrows a Pokemon icon from the first enabled task that opted in
        // via useAsQuestIcon
        if (self instanceof Quest quest) {
            for (Task task : quest.getTasks()) {
                if (task instanceof PokemonImageHolder h) {
                    PokemonImageSettings s = h.cobblemonentity$pokemon();
                    if (s.enabled && s.useAsQuestIcon) {
                        // Quest icons are built anew on every getIcon call instead of being
                        // cached, and they never read or clear the task's dirty flag, so the
                        // task's own cache still sees a pending edit.
                        cir.setReturnValue(new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY,
                                s.rotation, s.spin, s.animation, s.silhouette));
                        return;
                    }
                }
            }
        }
    }

    @Unique
    private PokemonIcon cobblemonentity$build(PokemonImageSettings s) {
        // The first call or a dirty flag set by an edit triggers a rebuild. Clearing dirty
        // afterwards lets later calls return the cached icon.
        if (this.cobblemonentity$icon == null || s.dirty) {
            this.cobblemonentity$icon = new PokemonIcon(s.spec, s.size, s.offsetX, s.offsetY,
                    s.rotation, s.spin, s.animation, s.silhouette);
            s.dirty = false;
        }
        return this.cobblemonentity$icon;
    }
}
