/*
 * Plug-in entry point. onEnable builds the shared managers, runs the loaders, and registers the
 * listeners, the command and the outgoing channel, in that order. It stores itself in a static
 * field, and the rest of the code reaches the managers through getInstance().
 */
package net.solvania.HubBasics.Bukkit;

import net.solvania.HubBasics.Bukkit.Abstract.HBCommand;
import net.solvania.HubBasics.Bukkit.Abstract.ProfileManager;
import net.solvania.HubBasics.Bukkit.Commands.HubBasicsCommand;
import net.solvania.HubBasics.Bukkit.Managers.ConfigManager;
import net.solvania.HubBasics.Bukkit.Managers.HubBasicsLoader;
import net.solvania.HubBasics.Bukkit.Managers.ItemManager;
import net.solvania.HubBasics.Bukkit.Managers.JumpPadManager;
import net.solvania.HubBasics.Bukkit.Managers.LoadedConfig;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start. Other plug-ins reach the profiles through
 * HubBasics.getInstance().getProfileManager().
 */
public class HubBasics extends JavaPlugin {

	/**
	 * Holds null until onEnable runs. BossAnnouncer's constructor, for one, calls
	 * getInstance().getConfigManager(), so this field is set first.
	 */
	private static HubBasics Instance;
	private ConfigManager ConfigManager;
	private LoadedConfig LoadedConfig;
	private Updater Updater;
	private ProfileManager ProfileManager;

	@Override
	public void onEnable() {
		Instance = this;
		// Built before the loaders run, because announcers such as BossAnnouncer read their JSON
		// files through getConfigManager() as soon as they are constructed.
		this.ConfigManager = new ConfigManager();
		this.LoadedConfig = new LoadedConfig();
		this.Updater = new Updater();
		HubBasicsLoader.LoadJumpPads();
		HubBasicsLoader.LoadJoinItems();
		HubBasicsLoader.LoadUpdater();
		HubBasicsLoader.LoadBossAnnouncer();
		HubBasicsLoader.LoadChatAnnouncer();
		HubBasicsLoader.LoadActionAnnouncer();
		HubBasicsLoader.LoadProfileManager();
		Bukkit.getPluginManager().registerEvents(new ItemManager(), this);
		Bukkit.getPluginManager().registerEvents(new JumpPadManager(), this);
		HBCommand command = new HubBasicsCommand();
		// getCommand gives null for a name that plugin.yml does not declare, so this line throws
		// unless HubBasicsCommand's name is listed there.
		this.getCommand(command.getName()).setExecutor(command);
		// ItemAction's SWITCH_SERVER sends its Connect message on this channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}

	public static HubBasics getInstance() {
		return Instance;
	}

	public ConfigManager getConfigManager() {
		return ConfigManager;
	}

	public LoadedConfig getLoadedConfig() {
		return LoadedConfig;
	}

	public Updater getUpdater() {
		return Updater;
	}

	/**
	 * Null when Database.json's Type is MySQL, which has no profile manager.
	 */
	public ProfileManager getProfileManager() {
		return ProfileManager;
	}

	public void setProfileManager(ProfileManager ProfileManager) {
		this.ProfileManager = ProfileManager;
	}
}
