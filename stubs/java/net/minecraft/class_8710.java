// Stand-in for Minecraft's CustomPacketPayload (class_8710).
package net.minecraft;

public interface class_8710 {
}
