// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

public interface Packet<T> {
}
