// Stand-in of the Bukkit 1.9 API.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only DOWN here; Bukkit's BlockFace has the other faces too.
	 */
	DOWN(0, -1, 0);

	private final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModY() {
		return modY;
	}

	public int getModZ() {
		return modZ;
	}
}
