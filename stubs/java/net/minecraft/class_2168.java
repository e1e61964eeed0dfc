// Stand-in for Minecraft's CommandSourceStack (class_2168): who runs, at what permission level, silent or not.
package net.minecraft;

public record class_2168(String name, int permissionLevel, boolean silent) {
    public class_2168 method_9217() { return new class_2168(name, permissionLevel, true); }

    public class_2168 method_9206(int level) { return new class_2168(name, level, silent); }
}
