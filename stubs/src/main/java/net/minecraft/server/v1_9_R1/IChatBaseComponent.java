// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {

		/** Parses a JSON chat component; its text is the plain text of all its parts. */
		public static IChatBaseComponent a(String json) {
			// Unlike the server's getText, which gives the component's own text only, this text
			// spans every part.
			String text = BaseComponent.toPlainText(ComponentSerializer.parse(json));
			return () -> text;
		}
	}
}
