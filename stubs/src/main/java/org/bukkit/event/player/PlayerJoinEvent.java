// Stand-in of the Bukkit 1.9 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}
}
