// Stand-in of the Bukkit 1.9 API.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();

	Block getRelative(BlockFace face);
}
