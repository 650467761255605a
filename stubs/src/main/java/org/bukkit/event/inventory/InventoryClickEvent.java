// Stand-in of the Bukkit 1.9 API.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final Inventory clickedInventory;
	private final ItemStack current;
	private boolean cancel;

	public InventoryClickEvent(Inventory clickedInventory, ItemStack current) {
		this.clickedInventory = clickedInventory;
		this.current = current;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
