// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();

	Block getRelative(BlockFace face);
}
