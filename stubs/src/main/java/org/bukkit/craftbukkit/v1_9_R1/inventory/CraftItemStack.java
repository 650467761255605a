// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1.inventory;

import net.minecraft.server.v1_9_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/** Copies between Bukkit stacks and NMS stacks; the NBT tag travels in the Bukkit stack's meta. */
public final class CraftItemStack {

	private CraftItemStack() {
	}

	public static net.minecraft.server.v1_9_R1.ItemStack asNMSCopy(ItemStack original) {
		NBTTagCompound tag = ((CraftMetaItem) original.getItemMeta()).tag;
		return new net.minecraft.server.v1_9_R1.ItemStack(original.clone(), tag);
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_9_R1.ItemStack original) {
		ItemStack stack = original.bukkit.clone();
		CraftMetaItem meta = (CraftMetaItem) stack.getItemMeta();
		meta.tag = original.hasTag() ? original.getTag().clone() : null;
		stack.setItemMeta(meta);
		return stack;
	}
}
