// Stand-in of the Bukkit 1.9 API.
package org.bukkit.boss;

import org.bukkit.entity.Player;

public interface BossBar {

	void addPlayer(Player player);

	void removePlayer(Player player);
}
