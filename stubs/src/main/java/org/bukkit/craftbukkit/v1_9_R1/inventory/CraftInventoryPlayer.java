// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots, 0 to 8 the hot bar; the player holds one of those. */
public class CraftInventoryPlayer implements PlayerInventory {

	public final ItemStack[] slots = new ItemStack[36];
	public int heldItemSlot;

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Each stack takes a whole empty slot; Bukkit first merges into like stacks.
			int slot = Arrays.asList(slots).indexOf(null);
			if (slot < 0) {
				leftover.put(i, items[i]);
			} else {
				slots[slot] = items[i];
			}
		}
		return leftover;
	}

	@Override
	public void clear() {
		Arrays.fill(slots, null);
	}

	@Override
	public ItemStack getItemInMainHand() {
		ItemStack held = slots[heldItemSlot];
		return held == null ? new ItemStack(Material.AIR, 0, (short) 0) : held;
	}
}
