// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.plugin;

public interface Plugin {

	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
