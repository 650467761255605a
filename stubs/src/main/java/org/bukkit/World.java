// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);
}
