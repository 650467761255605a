// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

/** The Bukkit stack it was copied from, and its NBT tag. */
public final class ItemStack {

	public final org.bukkit.inventory.ItemStack bukkit;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack bukkit, NBTTagCompound tag) {
		this.bukkit = bukkit;
		this.tag = tag;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
