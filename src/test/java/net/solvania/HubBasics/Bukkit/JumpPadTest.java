/*
 * Places a slime pad in hub and lobby, with stone and sponge beside it in hub. It then moves
 * players onto these blocks and compares the velocity line the server prints.
 */
package net.solvania.HubBasics.Bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.solvania.HubBasics.Bukkit.Managers.HubBasicsLoader;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JumpPadTest extends ServerTest {

	@BeforeAll
	static void setUp() throws Exception {
		start("config.json", "{JumpPads: {Enabled: true, Multiplier: 2, Material: SLIME_BLOCK, Worlds: [Hub]}}");
		run("block hub 0 64 0 SLIME_BLOCK", "block hub 3 64 0 STONE", "block hub 6 64 0 SPONGE", "block lobby 0 64 0 SLIME_BLOCK",
				"join Alex hub", "join Steve lobby");
	}

	@Test
	void padLaunchesAlongTheLook() {
		// Feet at y 65 put the block below at y 64, which is the pad. Yaw 90 looks toward -x, so
		// the direction (-1, 0, 0) times 2, with Y set to 1, prints -2.00 1.00 0.00.
		assertEquals("[Alex velocity] -2.00 1.00 0.00\n", run("move Alex 0.5 65 0.5 90 0"));
	}

	@Test
	void otherBlockOtherWorldAndDisabledDoNothing() throws Exception {
		// Stone is not the pad material. Sponge is not the pad yet. Lobby, where Steve moves, is
		// not in Worlds.
		assertEquals("", run("move Alex 3.5 65 0.5", "move Alex 6.5 65 0.5", "move Steve 0.5 65 0.5"));
		JSONObject config = read("config.json");
		config.getJSONObject("JumpPads").put("Material", "NOPE");
		write("config.json", config);
		// LoadJumpPads re-reads config.json. After an unknown Material name the sponge block
		// becomes the pad. Yaw 0 looks toward +z, and -sin(0) prints as -0.00.
		HubBasicsLoader.LoadJumpPads();
		assertEquals("[Alex velocity] -0.00 1.00 2.00\n", run("move Alex 6.5 65 0.5 0 0"));
		config.getJSONObject("JumpPads").put("Enabled", false);
		write("config.json", config);
		HubBasicsLoader.LoadJumpPads();
		assertEquals("", run("move Alex 6.5 65 0.5"));
	}
}
