// Stand-in for Minecraft's client (class_310): one instance, with the level a caller sets.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;

    public static class_310 method_1551() { return INSTANCE; }
}
