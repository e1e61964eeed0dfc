// Stand-in for FTB Quests' NotifyRewardMessage: the reward notification a player is sent.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftblibrary.icon.Icon;
import net.minecraft.class_2561;
import net.minecraft.class_8710;

public record NotifyRewardMessage(long id, class_2561 text, Icon icon, boolean disableBlur) implements class_8710 {
}
