// Stand-in of the Bukkit 1.9 API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	PluginDescriptionFile description;

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Unlike Bukkit, this skips lowercasing the name and checking the owning plugin.
	 */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
