// Stand-in of the Bukkit 1.9 API.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.net.URL;

import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/** Reads the plugin.yml at that address and makes its main class with the given class loader. */
	public static JavaPlugin load(ClassLoader loader, URL pluginYml) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = pluginYml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
		// Unlike Bukkit, only the description is set, not the server or data folder.
		plugin.description = description;
		return plugin;
	}
}
