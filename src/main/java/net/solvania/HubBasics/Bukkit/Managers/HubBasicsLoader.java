/*
 * Each Load method reads one JSON file through the plugin's config manager, adds every missing key
 * with a default while leaving keys already present untouched, and writes the whole object back,
 * so a partial file gains its defaults on disk. Only after that write does a method act on the
 * settings: jump pad values go into the shared LoadedConfig, an announcer is constructed, or a
 * profile manager is chosen. The join-item and updater loaders stop after the write and apply
 * nothing themselves.
 */
package net.solvania.HubBasics.Bukkit.Managers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.solvania.HubBasics.Bukkit.HubBasics;
import net.solvania.HubBasics.Bukkit.Managers.Profile.FlatfileProfileManager;
import net.solvania.HubBasics.Bukkit.Managers.Profile.RedisProfileManager;
import net.solvania.HubBasics.Bukkit.Runnables.Announcers.ActionAnnouncer;
import net.solvania.HubBasics.Bukkit.Runnables.Announcers.BossAnnouncer;
import net.solvania.HubBasics.Bukkit.Runnables.Announcers.ChatAnnouncer;

import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.json.JSONArray;
import org.json.JSONObject;

public class HubBasicsLoader {

	/**
	 * Fills JumpPads defaults (off, multiplier 3, SPONGE, no worlds), then copies the four values
	 * into LoadedConfig.
	 */
	public static void LoadJumpPads() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/config.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("JumpPads")) {
			// Without this the getJSONObject call below would throw on a file with no JumpPads
			// section.
			config.put("JumpPads", new JSONObject());
		}
		JSONObject jp = config.getJSONObject("JumpPads");
		if (!jp.has("Enabled")) {
			jp.put("Enabled", false);
			// Putting jp back under JumpPads keeps config holding the updated section before it is
			// written.
			config.put("JumpPads", jp);
		}
		if (!jp.has("Multiplier")) {
			jp.put("Multiplier", 3);
			config.put("JumpPads", jp);
		}
		if (!jp.has("Material")) {
			jp.put("Material", "SPONGE");
			config.put("JumpPads", jp);
		}
		if (!jp.has("Worlds")) {
			jp.put("Worlds", new JSONArray());
			config.put("JumpPads", jp);
		}
		// The write happens before any value is parsed, so the defaults are saved even if parsing
		// the Material fails below.
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/config.json"), config);
		//Now load config
		HubBasics.getInstance().getLoadedConfig().setJumpPadEnabled(jp.getBoolean("Enabled"));
		Material mat = null;
		try {
			// valueOf needs the exact enum constant name, so "sponge" throws and falls back to
			// SPONGE, while the file keeps "sponge" and the message prints again on each load.
			mat = Material.valueOf(jp.getString("Material"));
		} catch (IllegalArgumentException ex) {
			System.out.println("[HubBasics] [Loader] Invalid Jump Pad Material '" + jp.getString("Material") + "'...");
			mat = Material.SPONGE;
		}
		HubBasics.getInstance().getLoadedConfig().setJumpPadMaterial(mat);
		List<String> worlds = new ArrayList<>();
		// A fresh list is built on each call, so worlds removed from the file drop out of
		// LoadedConfig.
		for (int i = 0; i < jp.getJSONArray("Worlds").length(); i++) {
			worlds.add(jp.getJSONArray("Worlds").getString(i));
		}
		HubBasics.getInstance().getLoadedConfig().setJumpPadWorlds(worlds);
		HubBasics.getInstance().getLoadedConfig().setJumpPadMultiplier(jp.getInt("Multiplier"));
	}

	/**
	 * Join.Items in config.json, which ItemManager reads on every join.
	 */
	public static void LoadJoinItems() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/config.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("Join")) {
			config.put("Join", new JSONObject());
		}
		// ItemManager.onJoin reads Join.Items.Enabled, ClearInventory and Worlds straight from the
		// file, so these defaults must exist before a player joins or its getJSONObject and
		// getBoolean calls throw.
		if (!config.getJSONObject("Join").has("Items")) {
			config.getJSONObject("Join").put("Items", new JSONObject());
		}
		JSONObject items = config.getJSONObject("Join").getJSONObject("Items");
		if (!items.has("Enabled")) {
			items.put("Enabled", true);
		}
		if (!items.has("ClearInventory")) {
			items.put("ClearInventory", false);
		}
		if (!items.has("Worlds")) {
			// The default list holds one world name, "world".
			items.put("Worlds", new JSONArray().put("world"));
		}
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/config.json"), config);
	}

	/**
	 * Updater.URL in config.json, read on every update check. Its server answers the newest
	 * version as plain text; a blank URL means no check.
	 */
	public static void LoadUpdater() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/config.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("Updater")) {
			config.put("Updater", new JSONObject());
		}
		// Only a missing key is filled; a URL already set, blank or not, is left as it is.
		if (!config.getJSONObject("Updater").has("URL")) {
			config.getJSONObject("Updater").put("URL", "");
		}
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/config.json"), config);
	}

	/**
	 * Default messages carry Bukkit enum names for Color, Style and Flags, so they match the
	 * constants exactly.
	 */
	public static void LoadBossAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/BossAnnouncer.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("Enabled")) {
			config.put("Enabled", true);
		}
		if (!config.has("Messages")) {
			JSONArray msgs = new JSONArray();
			msgs.put(new JSONObject().put("Message", "&bWelcome &a%player%&b!").put("Color", BarColor.PINK.name()).put("Style", BarStyle.SOLID.name()));
			msgs.put(new JSONObject().put("Message", "&cHubBasics Installed").put("Color", BarColor.GREEN.name()).put("Style", BarStyle.SEGMENTED_6.name()));
			msgs.put(new JSONObject().put("Message", "&aNow Go And Change This!").put("Color", BarColor.WHITE.name()).put("Style", BarStyle.SEGMENTED_20.name()).put("Flags", new JSONArray().put(BarFlag.DARKEN_SKY.name())));
			config.put("Messages", msgs);
		}
		if (!config.has("Random")) {
			config.put("Random", false);
		}
		if (!config.has("Interval")) {
			config.put("Interval", 15);
		}
		// The write comes before the announcer is constructed below, so the file holds every
		// default by then.
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/BossAnnouncer.json"), config);
		//Now load config
		new BossAnnouncer();
	}
	
	/**
	 * Same fill-write-start steps as the boss announcer, but each message is a plain string and
	 * the default interval is 30.
	 */
	public static void LoadChatAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/ChatAnnouncer.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("Enabled")) {
			config.put("Enabled", true);
		}
		if (!config.has("Messages")) {
			JSONArray msgs = new JSONArray();
			msgs.put("&bWelcome &a%player%&b!");
			msgs.put("&cHubBasics Installed");
			msgs.put("&aNow Go And Change This!");
			config.put("Messages", msgs);
		}
		if (!config.has("Random")) {
			config.put("Random", false);
		}
		if (!config.has("Interval")) {
			config.put("Interval", 30);
		}
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/ChatAnnouncer.json"), config);
		//Now load config
		new ChatAnnouncer();
	}

	/**
	 * Same as the chat announcer except the default interval is 1.
	 */
	public static void LoadActionAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/ActionAnnouncer.json"));
		//First, parse config to make sure it's valid.
		if (!config.has("Enabled")) {
			config.put("Enabled", true);
		}
		if (!config.has("Messages")) {
			JSONArray msgs = new JSONArray();
			msgs.put("&bWelcome &a%player%&b!");
			msgs.put("&cHubBasics Installed");
			msgs.put("&aNow Go And Change This!");
			config.put("Messages", msgs);
		}
		if (!config.has("Random")) {
			config.put("Random", false);
		}
		if (!config.has("Interval")) {
			config.put("Interval", 1);
		}
		HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/ActionAnnouncer.json"), config);
		//Now load config
		new ActionAnnouncer();
	}

	/**
	 * Type is matched ignoring case, so "redis" or "REDIS" selects Redis; only the Redis branch
	 * fills connection defaults.
	 */
	public static void LoadProfileManager() {
		JSONObject config = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/Database.json"));
		//First, parse config to make sure it's valid.
		if (config.has("Type")) {
			if (config.getString("Type").equalsIgnoreCase("Redis")) {
				if (!config.has("IP")) {
					config.put("IP", "127.0.0.1");
				}
				if (!config.has("Port")) {
					config.put("Port", 6379);
				}
				if (!config.has("Timeout")) {
					config.put("Timeout", 0);
				}
				if (!config.has("Password")) {
					config.put("Password", "");
				}
				if (!config.has("Database")) {
					config.put("Database", 0);
				}
				if (!config.has("Prefix")) {
					config.put("Prefix", "HubBasics:Player:");
				}
				// The file is written before RedisProfileManager is constructed, so the defaults
				// are on disk by then.
				HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/Database.json"), config);
				HubBasics.getInstance().setProfileManager(new RedisProfileManager());
			} else if (config.getString("Type").equalsIgnoreCase("Flatfile")) {
				// The Flatfile branch writes nothing, since it adds no keys.
				HubBasics.getInstance().setProfileManager(new FlatfileProfileManager());
			} else {
				if (config.getString("Type").equalsIgnoreCase("MySQL")) {
					//MySQL has no profile manager; none is set.
				} else {
					// An unknown Type such as "Mongo" stays in the file, so this fallback and its
					// message repeat on every load.
					System.out.println("[HubBasics] [ProfileManager] Unkown Profile Manager Type, Using Flatfile...");
					HubBasics.getInstance().setProfileManager(new FlatfileProfileManager());
				}
			}
		} else {
			// A missing Type is saved as Flatfile, so later loads take the Flatfile branch without
			// this message.
			config.put("Type", "Flatfile");
			HubBasics.getInstance().getConfigManager().writeFile(new File("plugins/HubBasics/Database.json"), config);
			System.out.println("[HubBasics] [ProfileManager] Unkown Profile Manager Type, Using Flatfile...");
			HubBasics.getInstance().setProfileManager(new FlatfileProfileManager());
		}
	}

}
