// Stand-in for FTB Quests' TeamData: which rewards each player has claimed, and when.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.reward.Reward;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_3222;

public class TeamData {
    private final Map<String, Long> claimedRewards = new HashMap<>();

    /**
     * Ready here only means this player has not claimed it yet, while FTB Quests also requires the
     * reward's quest to be completed.
     */
    public boolean isRewardReadyToClaim(UUID player, Reward reward) {
        return !claimedRewards.containsKey(player + ":" + reward.id);
    }

    public boolean markRewardAsClaimed(UUID player, Reward reward, long date) {
        return claimedRewards.putIfAbsent(player + ":" + reward.id, date) == null;
    }

    public void claimReward(class_3222 player, Reward reward, boolean notify, long date) {
        if (isRewardReadyToClaim(player.method_5667(), reward) && reward.tryClaim(player, notify)) {
            markRewardAsClaimed(player.method_5667(), reward, date);
        }
    }
}
