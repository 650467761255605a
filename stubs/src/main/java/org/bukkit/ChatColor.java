// Stand-in of the Bukkit 1.9 API.
package org.bukkit;

public enum ChatColor {
	/**
	 * This stub has only two colours, while Bukkit's ChatColor lists every colour and format code.
	 */
	RED, GREEN;

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
