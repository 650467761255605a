/*
 * Starts with no files, so the plug-in writes all its defaults. A local HTTP server answers every
 * request with whatever Newest holds at that moment, which lets one test try several versions. The
 * tests check the defaults, the hb banner for every argument, the op requirement and the update
 * messages.
 */
package net.solvania.HubBasics.Bukkit;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class StartTest extends ServerTest {

	static final String Banner = "[console] §aHubBasics: §f1.0.0\n";
	static String Newest;
	static HttpServer Source;

	@BeforeAll
	static void setUp() throws Exception {
		start();
		// Port 0 picks a free port, read back later through getAddress().getPort().
		Source = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Source.createContext("/", exchange -> {
			// The length comes from Newest.length() and the body from getBytes(). They agree only
			// for ASCII text, such as these versions.
			exchange.sendResponseHeaders(200, Newest.length());
			exchange.getResponseBody().write(Newest.getBytes());
			exchange.close();
		});
		Source.start();
	}

	@Test
	void startWritesEveryDefault() throws Exception {
		JSONObject config = read("config.json");
		// The defaults leave jump pads off and join items on. They also leave the update URL
		// empty, so no update request goes out.
		assertFalse(config.getJSONObject("JumpPads").getBoolean("Enabled"));
		assertTrue(config.getJSONObject("Join").getJSONObject("Items").getBoolean("Enabled"));
		assertTrue(config.getJSONObject("Updater").getString("URL").isEmpty());
		assertTrue(read("Database.json").getString("Type").equals("Flatfile"));
		for (String name : new String[] { "BossAnnouncer.json", "ChatAnnouncer.json", "ActionAnnouncer.json", "Items", "Profiles" }) {
			assertTrue(new File("plugins/HubBasics", name).exists(), name);
		}
	}

	@Test
	void everyOtherArgumentShowsTheBanner() {
		// Any argument other than update, including none, prints the banner. The command name also
		// matches when typed in capitals.
		for (String line : new String[] { "hb", "hb ver", "HB version", "hb nonsense" }) {
			assertTrue(run(line).contains(Banner), line);
		}
	}

	@Test
	void playersNeedOp() {
		// A non-op player gets exactly the denial line and nothing else.
		assertTrue(run("as Alex hb").equals("[Alex] §cYou don't have permission to use this command.\n"));
		assertTrue(run("op Alex", "as Alex hb").contains("[Alex] §aHubBasics: §f1.0.0"));
	}

	@Test
	void updateCheck() throws Exception {
		assertTrue(run("hb update").contains("[HubBasics] [Updater] No Updater URL set"));
		JSONObject config = read("config.json");
		config.getJSONObject("Updater").put("URL", "http://127.0.0.1:" + Source.getAddress().getPort() + "/");
		write("config.json", config);
		// 1.0.10 counts as newer than 1.0.0 because parts compare as numbers. The trailing newline
		// is trimmed.
		Newest = "1.0.10\n";
		assertTrue(run("hb update").contains("[console] §cThere is an update available!"));
		// An equal version (1.0 is padded to 1.0.0) or an older one gives the latest-version
		// message.
		for (String same : new String[] { "1.0.0", "1.0", "0.9.11" }) {
			Newest = same;
			assertTrue(run("hb update").contains("[console] §aYou are running the latest version."), same);
		}
	}
}
