// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	boolean setOwner(String owner);
}
