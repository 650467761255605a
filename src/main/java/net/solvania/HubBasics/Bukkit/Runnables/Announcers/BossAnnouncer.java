/*
 * Reads BossAnnouncer.json once, in the constructor, and schedules itself as a repeating
 * asynchronous task. Each run picks an entry, either random per player or the next one in a shared
 * round-robin. It then builds a fresh bar for every online player. Bars keeps each player's latest
 * bar by UUID, so the next run can take that bar off them before adding the new one.
 */
package net.solvania.HubBasics.Bukkit.Runnables.Announcers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses the same schedule and message selection as ChatAnnouncer but shows each entry as a boss bar
 * with its Color, Style and optional Flags, in place of the bar that player had from the run before.
 */
public class BossAnnouncer implements Runnable {

	List<JSONObject> Messages = new ArrayList<JSONObject>();
	private Boolean Random = false;
	private Integer Index = 0;
	private Boolean Enabled = false;
	private Map<UUID, BossBar> Bars = new HashMap<UUID, BossBar>();

	public BossAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager()
				.readFile(new File("plugins/HubBasics/BossAnnouncer.json"));
		// Enabled, Random, Messages and Interval must all be present, because org.json's getters
		// throw JSONException for a missing key. In show, an entry without Message, Color or Style
		// fails the same way.
		this.Random = config.getBoolean("Random");
		JSONArray msgs = config.getJSONArray("Messages");
		for (int i = 0; i < msgs.length(); i++) {
			this.Messages.add(msgs.getJSONObject(i));
		}
		this.Enabled = config.getBoolean("Enabled");
		// Times are in ticks. The first run comes after 20 ticks (one second), then one every
		// Interval seconds, so Interval 1 gives a period of 20. The task is scheduled even when
		// Enabled is false; run then does nothing.
		Bukkit.getScheduler().runTaskTimerAsynchronously(HubBasics.getInstance(), this, 20L, 20 * config.getInt("Interval"));
	}

	@Override
	public void run() {
		if (this.Enabled) {
			if (this.Random) {
				// Each player draws separately, so players can see different entries in the same
				// run. With an empty Messages list, nextInt(0) throws IllegalArgumentException as
				// soon as a player is online.
				Random rnd = new Random();
				for (Player player : Bukkit.getOnlinePlayers()) {
					this.show(player, this.Messages.get(rnd.nextInt(this.Messages.size())));
				}
			} else {
				// Index is 1-based and shared by all players; the entry shown is Index - 1. With
				// two messages it goes 1, 2, 1: at 2 it equals size, so it wraps back to 1.
				if (this.Index < this.Messages.size()) {
					this.Index++;
				} else {
					this.Index = 1;
				}
				for (Player player : Bukkit.getOnlinePlayers()) {
					this.show(player, this.Messages.get(this.Index - 1));
				}
			}
		}
	}

	private void show(Player player, JSONObject entry) {
		// Placeholders use the raw values. Health is a double and food an int, so a fresh player
		// reads "20.0/20.0 20", as AnnouncerTest expects.
		String Message = entry.getString("Message");
		Message = Message.replace("%player%", player.getName());
		Message = Message.replace("%health%", "" + player.getHealth());
		Message = Message.replace("%maxhealth%", "" + player.getMaxHealth());
		Message = Message.replace("%food%", "" + player.getFoodLevel());
		Message = Message.replace("%uuid%", player.getUniqueId().toString());
		// & codes are translated after the placeholders are filled in, so any codes inside the
		// substituted values are translated too.
		Message = ChatColor.translateAlternateColorCodes('&', Message);
		List<BarFlag> Flags = new ArrayList<BarFlag>();
		if (entry.has("Flags")) {
			for (int i = 0; i < entry.getJSONArray("Flags").length(); i++) {
				// valueOf throws IllegalArgumentException for a name that is not a constant. Color
				// and Style below behave the same way.
				Flags.add(BarFlag.valueOf(entry.getJSONArray("Flags").getString(i)));
			}
		}
		BossBar bar = Bukkit.createBossBar(Message, BarColor.valueOf(entry.getString("Color")),
				BarStyle.valueOf(entry.getString("Style")), Flags.toArray(new BarFlag[Flags.size()]));
		// put returns the bar this player got in the previous run, or null on their first run.
		// Removing that old bar keeps each player to one bar from this announcer.
		BossBar old = this.Bars.put(player.getUniqueId(), bar);
		if (old != null) {
			old.removePlayer(player);
		}
		bar.addPlayer(player);
	}
}
