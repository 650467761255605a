// Stand-in of the Bukkit 1.9 API.
package org.bukkit.inventory;

public enum EquipmentSlot {
	HAND, OFF_HAND
}
