/*
 * Starts the server with all three announcers on a one-second interval and joins two players. It
 * then advances the clock once and keeps everything printed in Shown, which every test but the
 * last inspects. Shown is captured in setUp, so the last test's extra announcer and ticks cannot
 * change what the others read.
 */
package net.solvania.HubBasics.Bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Runnables.Announcers.ChatAnnouncer;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnnouncerTest extends ServerTest {

	/** What three runs, one a second, showed Alex and Steve. */
	static String Shown;

	@BeforeAll
	static void setUp() throws Exception {
		start("ChatAnnouncer.json", "{Enabled: true, Random: false, Interval: 1, Messages: ['&aOne %player%', 'Two %health%/%maxhealth% %food% %uuid%']}",
				"ActionAnnouncer.json", "{Enabled: true, Random: true, Interval: 1, Messages: ['&eA %player%', '&eB %player%']}",
				"BossAnnouncer.json", "{Enabled: true, Random: false, Interval: 1, Messages: [{Message: '&cBar %player%', Color: RED, Style: SOLID},"
						+ " {Message: Two, Color: BLUE, Style: SEGMENTED_6, Flags: [DARKEN_SKY, CREATE_FOG]}]}");
		run("join Alex world", "join Steve world");
		// Nothing shows in the first 19 ticks, because each task first runs at tick 20. The next
		// 41 ticks reach ticks 20, 40 and 60, which makes three runs.
		assertEquals("", run("tick 19"));
		Shown = run("tick 41");
	}

	static String lines(String receiver) {
		// Drops every line that does not begin with "[receiver] ". So lines("Alex") keeps Alex's
		// chat lines but not "[Alex action bar] " or "[Alex boss bar] ".
		return Shown.replaceAll("(?m)^(?!\\[" + receiver + "\\] ).*\n", "");
	}

	@Test
	void chatInOrderWrappingRound() {
		UUID alex = UUID.nameUUIDFromBytes("OfflinePlayer:Alex".getBytes());
		// Round-robin over two messages for three runs gives One, Two, One. The UUID is the
		// offline one derived from the name.
		assertEquals("[Alex] §aOne Alex\n[Alex] Two 20.0/20.0 20 " + alex + "\n[Alex] §aOne Alex\n", lines("Alex"));
		assertTrue(lines("Steve").startsWith("[Steve] §aOne Steve\n"));
	}

	@Test
	void actionBarAtRandom() {
		// Random picks cannot be predicted, so only the shape is checked: three lines, each with A
		// or B.
		assertTrue(lines("Alex action bar").matches("(\\[Alex action bar\\] §e[AB] Alex\n){3}"), Shown);
	}

	@Test
	void bossBarReplacesTheLastOne() {
		// From the second run on, the old bar is removed before the new one is added. An entry
		// without Flags shows [].
		assertEquals("[Alex boss bar] §cBar Alex RED SOLID []\n[Alex boss bar removed] §cBar Alex\n[Alex boss bar] Two BLUE SEGMENTED_6 [DARKEN_SKY, CREATE_FOG]\n"
				+ "[Alex boss bar removed] Two\n[Alex boss bar] §cBar Alex RED SOLID []\n", Shown.replaceAll("(?m)^(?!\\[Alex boss bar).*\n", ""));
	}

	@Test
	void disabledSendsNothing() throws Exception {
		write("ChatAnnouncer.json", new JSONObject("{Enabled: false, Random: false, Interval: 1, Messages: [Hidden]}"));
		new ChatAnnouncer();
		// Bars from setUp's BossAnnouncer keep arriving during these ticks, so the check only
		// makes sure Hidden never appears.
		assertFalse(run("tick 40").contains("Hidden"));
	}
}
