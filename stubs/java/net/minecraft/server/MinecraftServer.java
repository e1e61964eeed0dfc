// Stand-in for Minecraft's MinecraftServer: its player list, its commands and the console's source.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerList = new class_3324();
    private final class_2170 commands = new class_2170();

    public class_3324 method_3760() { return playerList; }

    public class_2170 method_3734() { return commands; }

    public class_2168 method_3739() { return new class_2168("Server", 4, false); }
}
