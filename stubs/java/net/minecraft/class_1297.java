// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

public class class_1297 {
    protected final class_1937 level;

    public class_1297(class_1937 level) { this.level = level; }
}
