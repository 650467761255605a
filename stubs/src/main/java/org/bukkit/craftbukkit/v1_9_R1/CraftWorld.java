// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/** A world of air but for the blocks placed in it. */
public class CraftWorld implements World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		// A new block each call, equal only to itself; CraftBukkit's blocks at one position
		// compare equal.
		return new Block() {
			@Override
			public Material getType() {
				Material type = blocks.get(x + " " + y + " " + z);
				return type == null ? Material.AIR : type;
			}

			@Override
			public Block getRelative(BlockFace face) {
				return getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
			}
		};
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}
}
