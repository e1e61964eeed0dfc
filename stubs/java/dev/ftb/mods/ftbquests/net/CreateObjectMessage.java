// Stand-in for FTB Quests' CreateObjectMessage: asks the server for a new object of a type, with its saved data.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import net.minecraft.class_2487;
import net.minecraft.class_8710;

public record CreateObjectMessage(long parent, String type, class_2487 nbt, boolean openScreen) implements class_8710 {
    public static CreateObjectMessage requestCreation(QuestObjectBase object, boolean openScreen) {
        class_2487 nbt = new class_2487();
        object.writeData(nbt, null);
        long parent = object.getQuestChapter() == null ? 0L : object.getQuestChapter().id;
        return new CreateObjectMessage(parent, object.getClass().getSimpleName(), nbt, openScreen);
    }
}
