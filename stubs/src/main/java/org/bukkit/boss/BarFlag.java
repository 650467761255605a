// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.boss;

public enum BarFlag {
	DARKEN_SKY, PLAY_BOSS_MUSIC, CREATE_FOG;
}
