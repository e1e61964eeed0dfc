// Stand-in for Minecraft's Level (class_1937).
package net.minecraft;

public class class_1937 {
}
