/*
 * Intercepts FTB Quests' team reward claiming at its start. When a claim asks for notification and
 * the reward is flagged no-announce, it checks readiness, claims with notification off, records
 * the claim with the given time, and cancels the original method. All other claims fall through to
 * the default handling.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import java.util.UUID;

import net.minecraft.class_3222;
import net.drameto.cobblemon_entity.NoAnnounceHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TeamData.class)
public abstract class TeamDataMixin {
    /**
     * Stub for TeamData's own method; calls resolve to the target once the mixin applies.
     */
    @Shadow(remap = false)
    public boolean markRewardAsClaimed(UUID player, Reward reward, long date) {
        throw new AssertionError();
    }

    @Shadow(remap = false)
    public boolean isRewardReadyToClaim(UUID player, Reward reward) {
        throw new AssertionError();
    }

    // For no-announce rewards, claim without notification and skip the default handling.
    @Desc(value = "claimReward", ret = void.class, args = {class_3222.class, Reward.class, boolean.class, long.class}, id = "claimReward")
    @Inject(method = "@Desc(claimReward)", at = @At("HEAD"), cancellable = true)
    private void cobblemonentity$claimReward(class_3222 player, Reward reward, boolean notify, long time, CallbackInfo ci) {
        // When notify is false, the default method runs unchanged.
        if (notify && reward instanceof NoAnnounceHolder holder && holder.cobblemonentity$isNoAnnounce()) {
            if (this.isRewardReadyToClaim(player.method_5667(), reward)) {
                // Marking only follows a successful claim, so a failed claim stays claimable.
                if (reward.tryClaim(player, false)) {
                    this.markRewardAsClaimed(player.method_5667(), reward, time);
                }
            }

            // Cancels even when the reward wasn't ready or the claim failed.
            ci.cancel();
        }
    }
}
