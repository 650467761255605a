/*
 * Every read and write converts the wrapped Bukkit stack to a server stack copy. Reads only look
 * at that throwaway copy, while setString replaces the wrapped stack with a new one, so callers
 * must fetch getItem() after setting a tag.
 */
package net.solvania.HubBasics.Bukkit.NMS.NBT;

import net.minecraft.server.v1_9_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Reads and writes string tags in an item's NBT through the v1_9_R1 server classes. Setting a tag
 * makes a new stack; getItem() returns it.
 */
public class NBTItem {

	private ItemStack Item;

	public NBTItem(ItemStack Item) {
		this.Item = Item;
	}

	private NBTTagCompound getTag() {
		net.minecraft.server.v1_9_R1.ItemStack nms = CraftItemStack.asNMSCopy(this.Item);
		// A stack without a tag reads as an empty compound, so hasKey gives false and getString
		// gives "".
		return nms.hasTag() ? nms.getTag() : new NBTTagCompound();
	}

	public void setString(String key, String value) {
		net.minecraft.server.v1_9_R1.ItemStack nms = CraftItemStack.asNMSCopy(this.Item);
		NBTTagCompound tag = nms.hasTag() ? nms.getTag() : new NBTTagCompound();
		tag.setString(key, value);
		nms.setTag(tag);
		// The stack handed to the constructor keeps no tag change; only the copy returned by
		// getItem() carries it.
		this.Item = CraftItemStack.asBukkitCopy(nms);
	}

	/**
	 * Gives "" for a missing key, as NBT does.
	 */
	public String getString(String key) {
		return this.getTag().getString(key);
	}

	public Boolean hasKey(String key) {
		return this.getTag().hasKey(key);
	}

	public ItemStack getItem() {
		return this.Item;
	}
}
