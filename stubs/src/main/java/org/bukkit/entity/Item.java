// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {

	ItemStack getItemStack();
}
