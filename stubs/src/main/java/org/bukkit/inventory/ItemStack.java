// Stand-in of the Bukkit 1.9 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private final int amount;
	private final short durability;
	/** Kept as a copy, as CraftBukkit does: changes to a meta show only once it is set again. */
	private CraftMetaItem meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Gives a meta even for AIR, where Bukkit gives null.
		return meta == null ? CraftMetaItem.create(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : ((CraftMetaItem) itemMeta).clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack stack = new ItemStack(type, amount, durability);
		stack.setItemMeta(meta);
		return stack;
	}

	@Override
	public String toString() {
		return type + " x" + amount + " damage " + durability + " " + getItemMeta();
	}
}
