// Stand-in for FTB Quests' EditObjectMessage: an object's id and its saved data.
package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.class_2487;
import net.minecraft.class_8710;

public record EditObjectMessage(long id, class_2487 nbt) implements class_8710 {
    public static void sendToServer(QuestObjectBase object) {
        class_2487 nbt = new class_2487();
        object.writeData(nbt, null);
        NetworkManager.sendToServer(new EditObjectMessage(object.id, nbt));
    }
}
