// Stand-in for Minecraft's GuiGraphics (class_332): holds its PoseStack.
package net.minecraft;

public class class_332 {
    private final class_4587 pose = new class_4587();

    public class_4587 method_51448() { return pose; }
}
