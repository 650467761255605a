// Stand-in of the Bukkit 1.9 API.
package org.bukkit;

public enum Material {
	/**
	 * Only a few materials here, while Bukkit's Material lists every block and item.
	 */
	AIR, STONE, GRASS, BEDROCK, SPONGE, SLIME_BLOCK, COMPASS, WATCH, DIAMOND_SWORD, NETHER_STAR, SKULL_ITEM;
}
