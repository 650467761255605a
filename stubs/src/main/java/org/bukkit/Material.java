// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, BEDROCK, SPONGE, SLIME_BLOCK, COMPASS, WATCH, DIAMOND_SWORD, NETHER_STAR, SKULL_ITEM;
}
