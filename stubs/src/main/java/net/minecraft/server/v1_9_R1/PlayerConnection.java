// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

/** Prints what would reach the player's client. */
public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet<?> packet) {
		if (packet instanceof PacketPlayOutChat) {
			// This stub prints chat packets and drops every other packet; the server sends them
			// all to the client.
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			System.out.println("[" + name + (chat.b == 2 ? " action bar] " : "] ") + chat.a.getText());
		}
	}
}
