// Stand-in of the Bukkit 1.9 API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
