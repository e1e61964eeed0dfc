// Stand-in for FTB Quests' Reward: a claim that, with notify, sends the reward notification.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.net.NotifyRewardMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

public class Reward extends QuestObjectBase {
    protected final Quest quest;
    protected boolean disableRewardScreenBlur;

    public Reward(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    @Override
    public Chapter getQuestChapter() { return quest.getQuestChapter(); }

    @Override
    public void writeData(class_2487 nbt, class_7225.class_7874 provider) {
        super.writeData(nbt, provider);
        if (disableRewardScreenBlur) nbt.method_10556("disable_reward_screen_blur", true);
    }

    @Override
    public void readData(class_2487 nbt, class_7225.class_7874 provider) {
        super.readData(nbt, provider);
        disableRewardScreenBlur = nbt.method_10577("disable_reward_screen_blur");
    }

    @Override
    public void writeNetData(class_9129 buffer) {
        super.writeNetData(buffer);
        buffer.method_52964(disableRewardScreenBlur);
    }

    @Override
    public void readNetData(class_9129 buffer) {
        super.readNetData(buffer);
        disableRewardScreenBlur = buffer.readBoolean();
    }

    @Override
    public void fillConfigGroup(ConfigGroup config) {
        super.fillConfigGroup(config);
        config.addBool("disable_reward_screen_blur", disableRewardScreenBlur, v -> disableRewardScreenBlur = v, false);
    }

    /**
     * Here the base claim only sends, with notify, a NotifyRewardMessage with the key
     * ftbquests.reward.claimed and this reward's icon, then returns true, while FTB Quests' Reward
     * leaves claim to each reward type.
     */
    public boolean claim(class_3222 player, boolean notify) {
        if (notify) {
            NetworkManager.sendToPlayer(player, new NotifyRewardMessage(id, class_2561.method_43471("ftbquests.reward.claimed"),
                    getIcon(), disableRewardScreenBlur));
        }
        return true;
    }

    public boolean tryClaim(class_3222 player, boolean notify) { return claim(player, notify); }
}
