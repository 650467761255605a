/*
 * Switches the profile store by rewriting Database.json and rerunning LoadProfileManager. It then
 * runs the same create, read and update round trip against whatever getProfileManager() now
 * returns. Each round trip uses a new random UUID, so repeated calls never meet an earlier
 * profile.
 */
package net.solvania.HubBasics.Bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Abstract.ProfileManager;
import net.solvania.HubBasics.Bukkit.Managers.HubBasicsLoader;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class ProfileTest extends ServerTest {

	@BeforeAll
	static void setUp() throws Exception {
		start();
	}

	/** Creates, reads, updates and checks a new profile through getProfileManager(). */
	static UUID roundTrip() {
		ProfileManager profiles = HubBasics.getInstance().getProfileManager();
		UUID uid = UUID.randomUUID();
		assertFalse(profiles.hasProfile(uid));
		// A profile that does not exist reads as an empty object, with or without a name.
		assertEquals("{}", profiles.getProfile(uid, null).toString());
		assertEquals("{}", profiles.getProfile(uid, "Alex").toString());
		assertTrue(profiles.updateProfile(uid, new JSONObject().put("Coins", 5)));
		assertTrue(profiles.hasProfile(uid));
		assertEquals(5, profiles.getProfile(uid, null).getInt("Coins"));
		return uid;
	}

	@Test
	void flatfileForMissingAndUnknownType() throws Exception {
		// An empty Database.json gets Type Flatfile written back, and profiles are stored as
		// Profiles/<uuid>.json.
		write("Database.json", new JSONObject());
		HubBasicsLoader.LoadProfileManager();
		assertEquals("Flatfile", read("Database.json").getString("Type"));
		assertTrue(new File("plugins/HubBasics/Profiles/" + roundTrip() + ".json").exists());
		// An unrecognised Type still yields a working manager; which store it uses is not checked.
		write("Database.json", new JSONObject().put("Type", "Nope"));
		HubBasicsLoader.LoadProfileManager();
		roundTrip();
	}

	@Test
	void redisWithTheDefaults() throws Exception {
		write("Database.json", new JSONObject().put("Type", "Redis"));
		HubBasicsLoader.LoadProfileManager();
		// The default Prefix is written back to the file. Each profile's key is that prefix plus
		// the UUID, holding the profile's JSON text.
		assertEquals("HubBasics:Player:", read("Database.json").getString("Prefix"));
		String key = "HubBasics:Player:" + roundTrip();
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			assertEquals("{\"Coins\":5}", jedis.get(key));
			jedis.del(key);
		}
	}
}
