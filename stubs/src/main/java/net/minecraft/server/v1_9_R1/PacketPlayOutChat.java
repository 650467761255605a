// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutChat implements Packet<PlayerConnection> {

	final IChatBaseComponent a;
	/** 0 chat, 1 system message, 2 action bar. */
	final byte b;

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		a = component;
		b = position;
	}
}
