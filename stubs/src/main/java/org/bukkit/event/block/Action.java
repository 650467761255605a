// Stand-in of the Bukkit 1.9 API.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, PHYSICAL
}
