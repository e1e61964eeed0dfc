/*
 * Extends FTB Quests' command reward with a run_by mode and takes over its claim logic. The mode
 * is stored in NBT only when it is not PLAYER, is always sent over the network, and is edited
 * through an enum field that replaces permission_level in the config group. On claim, the command
 * text is formatted with player, position, chapter and quest values, then split on semicolons.
 * Each non-empty part is dispatched from either the player's or the server's command source,
 * optionally silenced. For PLAYER_OP, a grant is made before dispatch and undone in a finally
 * block, and then the notification and the true result finish the claim.
 */
package net.drameto.cobblemon_entity.mixin;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.net.NotifyRewardMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.drameto.cobblemon_entity.RunBy;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Gives the "command" reward a run_by option: run as the player (default), run as the
// player while temporarily granted operator status & removed when done, or run as the
// server console. Persists & syncs like the reward's no_announce flag does.
@Mixin(value = CommandReward.class)
public abstract class CommandRewardMixin {

    /**
     * Shadows of CommandReward's own fields. The replacement claim reads them in place of the
     * cancelled original body.
     */
    @Shadow(remap = false) private String command;
    @Shadow(remap = false) private boolean silent;
    @Shadow(remap = false) private String feedbackMessage;

    /**
     * This field exists only on the mixed-in class. PLAYER matches the config default and is the
     * one value writeData leaves out.
     */
    @Unique
    private RunBy cobblemonentity$runBy = RunBy.PLAYER;

    @Inject(method = "writeData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        // Only non-default modes are saved, so a PLAYER reward's NBT has no run_by key at all.
        if (this.cobblemonentity$runBy != RunBy.PLAYER) {
            nbt.method_10582("cobblemonentity_run_by", this.cobblemonentity$runBy.name());
        }
    }

    @Inject(method = "readData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readData(class_2487 nbt, class_7225.class_7874 provider, CallbackInfo ci) {
        // Because writeData omits the key for PLAYER, the absent-key case reaches RunBy.fromName
        // and must come back as PLAYER for the default to survive a save and load.
        this.cobblemonentity$runBy = RunBy.fromName(nbt.method_10558("cobblemonentity_run_by"));
    }

    @Inject(method = "writeNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$writeNetData(class_9129 buffer, CallbackInfo ci) {
        // Unlike the NBT path, the name is always sent, so the packet layout does not depend on
        // the mode.
        buffer.method_10814(this.cobblemonentity$runBy.name());
    }

    @Inject(method = "readNetData", at = @At("TAIL"), remap = false)
    private void cobblemonentity$readNetData(class_9129 buffer, CallbackInfo ci) {
        // Must read exactly the one string that writeNetData appended, after the base reward's
        // fields.
        this.cobblemonentity$runBy = RunBy.fromName(buffer.method_19772());
    }

    @Inject(method = "fillConfigGroup", at = @At("TAIL"), remap = false)
    private void cobblemonentity$fillConfigGroup(ConfigGroup config, CallbackInfo ci) {
        // permission_level is replaced by run_by.
        config.getValues().removeIf(v -> "permission_level".equals(v.id));

        // Relabel the command field
        for (ConfigValue<?> value : config.getValues()) {
            // Only the first value with id "command" is relabelled; the break stops the scan
            // there.
            if ("command".equals(value.id)) {
                value.setNameKey("cobblemon_entity.command_reward.command");
                break;
            }
        }

        // The setter lambda writes straight into the mixin field when the config value is applied,
        // and PLAYER is the enum's default. setOrder(-2) sets the field's sort position in the
        // group.
        config.addEnum("run_by", this.cobblemonentity$runBy, v -> this.cobblemonentity$runBy = v, RunBy.NAME_MAP, RunBy.PLAYER)
                .setNameKey("cobblemon_entity.command_reward.run_by")
                .setOrder(-2);
    }

    // Replaces the original claim() to add the run_by dispatch.
    @Inject(method = "claim", at = @At("HEAD"), cancellable = true, remap = false)
    private void cobblemonentity$claim(class_3222 player, boolean notify, CallbackInfoReturnable<Boolean> cir) {
        // Substitution values for CommandReward.format: the player's profile name under "p", and
        // the three components of player.method_24515() under x, y and z.
        Map<String, Object> overrides = new HashMap<>();
        overrides.put("p", player.method_7334().getName());
        class_2338 pos = player.method_24515();
        overrides.put("x", pos.method_10263());
        overrides.put("y", pos.method_10264());
        overrides.put("z", pos.method_10260());

        Reward self = (Reward) (Object) this;
        Chapter chapter = self.getQuestChapter();
        // When there is no chapter, the key is left out instead of being mapped to null.
        if (chapter != null) overrides.put("chapter", chapter);
        overrides.put("quest", ((RewardAccessor) this).cobblemonentity$getQuest());

        // The command is trimmed before formatting, so leading or trailing whitespace in the
        // stored text never reaches dispatch.
        String cmd = CommandReward.format(this.command.trim(), overrides);

        // Grant operator status for the duration only if the player isn't already opped,
        // so we can never strip someone's standing operator status
        boolean grantedTempOp = this.cobblemonentity$runBy == RunBy.PLAYER_OP
                && !player.field_13995.method_3760().method_14569(player.method_7334());

        // The same flag guards both the grant here and the revoke in finally, so only a grant made
        // by this call is ever undone.
        if (grantedTempOp) {
            player.field_13995.method_3760().method_14582(player.method_7334());
        }
        try {
            // CONSOLE dispatches from the server's source; PLAYER and PLAYER_OP both use the
            // player's own source, and they differ only in the temporary grant.
            class_2168 source = this.cobblemonentity$runBy == RunBy.CONSOLE
                    ? player.field_13995.method_3739()
                    : player.method_5671();
            // Applied after the source is chosen, so silent affects console and player dispatch
            // alike.
            if (this.silent) {
                source = source.method_9217();
            }

            class_2170 commands = player.field_13995.method_3734();
            // Every ';' starts a new command, including one inside an argument. For example, "say
            // hi; give @p x;" runs "say hi" and then "give @p x", and the empty part after the
            // final ';' is skipped.
            for (String part : cmd.split(";")) {
                String trimmed = part.trim();
                if (!trimmed.isEmpty()) {
                    commands.method_44252(source, trimmed);
                }
            }
        } finally {
            // Being in finally, the revoke still runs when a dispatched command throws.
            if (grantedTempOp) {
                player.field_13995.method_3760().method_14604(player.method_7334());
            }
        }

        if (notify) {
            // An empty feedbackMessage falls back to the stock success key; either string is
            // passed to class_2561.method_43471 as the key.
            String key = this.feedbackMessage.isEmpty() ? "ftbquests.reward.ftbquests.command.success" : this.feedbackMessage;
            NetworkManager.sendToPlayer(player, new NotifyRewardMessage(
                    self.id, class_2561.method_43471(key),
                    Icon.getIcon("minecraft:block/command_block_back"),
                    ((RewardAccessor) this).cobblemonentity$isDisableRewardScreenBlur()));
        }

        // Returning true on a cancellable HEAD inject replaces the original claim's result, so it
        // reports success whatever the commands did.
        cir.setReturnValue(true);
    }
}
