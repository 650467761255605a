// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
