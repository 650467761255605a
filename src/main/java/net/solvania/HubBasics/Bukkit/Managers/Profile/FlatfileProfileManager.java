/*
 * Stores each player profile as a JSON file named by the player's UUID under
 * plugins/HubBasics/Profiles, reading and writing it through the plugin's config manager.
 * getProfile first writes a default profile when no file exists and a name is given; with a null
 * name it skips creation and reads the path as it is.
 */
package net.solvania.HubBasics.Bukkit.Managers.Profile;

import java.io.File;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Abstract.ProfileManager;
import net.solvania.HubBasics.Bukkit.HubBasics;

import org.json.JSONObject;

public class FlatfileProfileManager implements ProfileManager {

	/**
	 * Creates the profile folder, with any missing parent folders, so later writes have a
	 * directory to go into.
	 */
	public FlatfileProfileManager() {
		File folder = new File("plugins/HubBasics/Profiles");
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	@Override
	public JSONObject getProfile(UUID uid, String name) {
		if (this.hasProfile(uid) == false) {
			if (name != null) {
				this.createProfile(uid, name);
			}
		}
		return HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/Profiles/" + uid.toString() + ".json"));
	}

	@Override
	public Boolean updateProfile(UUID uid, JSONObject profile) {
		File file = new File("plugins/HubBasics/Profiles/" + uid.toString() + ".json");
		HubBasics.getInstance().getConfigManager().writeFile(file, profile);
		return true;
	}

	@Override
	public Boolean hasProfile(UUID uid) {
		return new File("plugins/HubBasics/Profiles/" + uid.toString() + ".json").exists();
	}

	@Override
	public Boolean createProfile(UUID uid, String name) {
		File file = new File("plugins/HubBasics/Profiles/" + uid.toString() + ".json");
		HubBasics.getInstance().getConfigManager().writeFile(file, this.getDefault(uid, name));
		return true;
	}

}
