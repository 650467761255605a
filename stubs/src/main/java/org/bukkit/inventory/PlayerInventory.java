// Stand-in of the Bukkit 1.9 API.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInMainHand();
}
