/*
 * Mixin accessor on Reward that exposes its quest and disableRewardScreenBlur fields.
 * CommandRewardMixin reads them when formatting commands and building the claim notification.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = Reward.class)
public interface RewardAccessor {
    @Accessor("quest")
    Quest cobblemonentity$getQuest();

    @Accessor("disableRewardScreenBlur")
    boolean cobblemonentity$isDisableRewardScreenBlur();
}
