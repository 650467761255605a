// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit;

public enum ChatColor {
	BLACK, RED, GREEN, AQUA, WHITE;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
