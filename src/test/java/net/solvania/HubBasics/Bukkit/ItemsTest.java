/*
 * Starts the server with join items enabled for world Hub and three item files: a fully specified
 * sword, a player head, and one with an unknown material. The tests check what a join puts in the
 * inventory and how the items react to use, click and drop. slot() finds a stack's slot number by
 * cutting it out of the "inv" dump.
 */
package net.solvania.HubBasics.Bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest extends ServerTest {

	/**
	 * A fixed UUID, so the test can expect its exact NBT tag and error message.
	 */
	static final String Sword = "00000000-0000-0000-0000-000000000001";

	@BeforeAll
	static void setUp() throws Exception {
		start("config.json", "{Join: {Items: {Enabled: true, ClearInventory: true, Worlds: [Hub]}}}",
				"Items/sword.json", "{UUID: '" + Sword + "', Material: DIAMOND_SWORD, Metadata: 3, Name: '&bSword %player%', Lore: ['&7Hi %player%'],"
						+ " Enchantments: [{Name: DAMAGE_ALL, Level: 2}, {Name: NOPE}], Unbreakable: true, ItemFlags: [HIDE_ENCHANTS], BlockMovement: true,"
						+ " Actions: [{Type: SEND_MESSAGE, Value: '&aHi %player%'}, {Type: RUN_COMMAND, Value: hb}, {Type: SWITCH_SERVER, Value: lobby}]}",
				"Items/head.json", "{Material: SKULL_ITEM, Skull: true, SkullOwner: '%player%', BlockMovement: false}",
				"Items/bad.json", "{UUID: '00000000-0000-0000-0000-000000000002', Material: NOPE}");
	}

	/** The slot that holds the first stack of that material. */
	static String slot(String material) {
		String inv = run("inv Alex");
		// Takes the dump up to the first "] MATERIAL" and keeps the text after the last "slot "
		// before it, which is that stack's slot number.
		return inv.substring(0, inv.indexOf("] " + material)).replaceAll("(?s).*slot ", "");
	}

	@Test
	void joinInListedWorldGivesEveryItem() throws Exception {
		// "hub" matches the listed "Hub" because world names are compared without regard to case.
		String join = run("join Alex hub");
		// An unknown material skips the whole item. An unknown enchantment is only reported, and
		// the sword is still built with its valid enchantment.
		assertTrue(join.contains("Invalid Item Material For 00000000-0000-0000-0000-000000000002"));
		assertTrue(join.contains("Invalid Enchantment Name For " + Sword + " NOPE"));
		run("join Alex hub");
		String inv = run("inv Alex");
		// After a second join there are still exactly three stacks, so items are not doubled up.
		assertEquals(3, inv.split("\n").length, inv);
		// Metadata becomes the damage value, %player% is filled in both name and lore, and the
		// item's UUID is stored as an NBT string tag.
		assertTrue(inv.contains("] DIAMOND_SWORD x1 damage 3 name \"§bSword Alex\" lore [§7Hi Alex] enchantments {DAMAGE_ALL=2} flags [HIDE_ENCHANTS] unbreakable true tags {UUID=" + Sword + "}\n"));
		assertTrue(inv.contains("] BEDROCK x1 damage 0"));
		// head.json has no UUID, so one is generated and written back to the file. The test reads
		// it from there to match the tag, and SkullOwner's %player% becomes Alex.
		String head = read("Items/head.json").getString("UUID");
		assertTrue(inv.contains("unbreakable false tags {UUID=" + head + "} owner Alex\n"));
		// lobby is not listed, so Steve's join prints nothing and leaves his inventory empty.
		assertEquals("", run("join Steve lobby", "inv Steve"));
	}

	@Test
	void rightClickRunsEveryAction() {
		// Op lets the RUN_COMMAND action "hb" pass HBCommand's permission check.
		run("join Alex hub", "op Alex");
		String use = run("use Alex " + slot("DIAMOND_SWORD"));
		// Actions run in their listed order: the message, then the hb banner, then the BungeeCord
		// Connect. The click is cancelled afterwards.
		assertTrue(use.startsWith("[Alex] §aHi Alex\n[Alex] §9========[ §6HubBasics §9]========\n"), use);
		assertTrue(use.endsWith("[Alex BungeeCord] Connect lobby\ncancelled\n"), use);
		// A PHYSICAL interaction, such as stepping on a pressure plate, runs no action and is not
		// cancelled.
		assertEquals("allowed\n", run("use Alex " + slot("DIAMOND_SWORD") + " PHYSICAL"));
	}

	@Test
	void blockMovementStopsDropAndClick() {
		run("join Alex hub");
		for (String action : new String[] { "click Alex ", "drop Alex " }) {
			// Only the sword has BlockMovement true. The head sets it false and the bedrock stack
			// is not blocked either.
			assertEquals("cancelled\n", run(action + slot("DIAMOND_SWORD")));
			assertEquals("allowed\n", run(action + slot("SKULL_ITEM")));
			assertEquals("allowed\n", run(action + slot("BEDROCK")));
		}
	}
}
