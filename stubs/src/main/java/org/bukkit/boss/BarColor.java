// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.boss;

public enum BarColor {
	PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE;
}
