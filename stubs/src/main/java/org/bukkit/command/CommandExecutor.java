// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
