// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);
}
