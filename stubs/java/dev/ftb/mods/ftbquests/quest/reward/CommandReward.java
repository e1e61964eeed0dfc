// Stand-in for FTB Quests' CommandReward: runs its command at its permission level.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftbquests.quest.Quest;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.class_9129;

public class CommandReward extends Reward {
    private static final Pattern KEY = Pattern.compile("\\{(\\w+)}");

    private String command = "/say Hi, @p!";
    private int permissionLevel = 2;
    private boolean silent;
    private String feedbackMessage = "";

    public CommandReward(long id, Quest quest) { super(id, quest); }

    /** Replaces each {key} found in the map by its value; other text stays. */
    public static String format(String template, Map<String, Object> values) {
        Matcher m = KEY.matcher(template);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Object v = values.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(v == null ? m.group() : v.toString()));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public void writeData(class_2487 nbt, class_7225.class_7874 provider) {
        super.writeData(nbt, provider);
        nbt.method_10582("command", command);
        nbt.method_10569("permission_level", permissionLevel);
        nbt.method_10556("silent", silent);
        nbt.method_10582("feedback_message", feedbackMessage);
    }

    @Override
    public void readData(class_2487 nbt, class_7225.class_7874 provider) {
        super.readData(nbt, provider);
        command = nbt.method_10558("command");
        permissionLevel = nbt.method_10550("permission_level");
        silent = nbt.method_10577("silent");
        feedbackMessage = nbt.method_10558("feedback_message");
    }

    @Override
    public void writeNetData(class_9129 buffer) {
        super.writeNetData(buffer);
        buffer.method_10814(command);
        buffer.method_52997(permissionLevel);
        buffer.method_52964(silent);
        buffer.method_10814(feedbackMessage);
    }

    @Override
    public void readNetData(class_9129 buffer) {
        super.readNetData(buffer);
        command = buffer.method_19772();
        permissionLevel = buffer.readByte();
        silent = buffer.readBoolean();
        feedbackMessage = buffer.method_19772();
    }

    @Override
    public void fillConfigGroup(ConfigGroup config) {
        super.fillConfigGroup(config);
        config.addString("command", command, v -> command = v, "/say Hi, @p!");
        config.addInt("permission_level", permissionLevel, v -> permissionLevel = v, 2, 0, 4);
        config.addBool("silent", silent, v -> silent = v, false);
        config.addString("feedback_message", feedbackMessage, v -> feedbackMessage = v, "");
    }

    @Override
    public boolean claim(class_3222 player, boolean notify) {
        // Only the {p} key is filled in by this stub, while FTB Quests' CommandReward also fills
        // in others, such as the player's x, y and z position.
        class_2168 source = player.method_5671().method_9206(permissionLevel);
        player.field_13995.method_3734().method_44252(silent ? source.method_9217() : source,
                format(command, Map.of("p", player.method_7334().getName())));
        return super.claim(player, notify);
    }
}
