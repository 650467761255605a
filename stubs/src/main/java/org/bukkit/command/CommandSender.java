// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(Permission perm);
}
