// Stand-in of the Bukkit 1.9 API.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(Permission perm);
}
