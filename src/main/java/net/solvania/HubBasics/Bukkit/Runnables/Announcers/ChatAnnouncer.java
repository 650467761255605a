/*
 * Broadcasts configured chat messages to online players on a repeating asynchronous task. The
 * constructor loads plugins/HubBasics/ChatAnnouncer.json and schedules the task. Each run either
 * draws a random template per player or advances a shared 1-based cursor. It then substitutes
 * per-player placeholders, translates &-colour codes and sends the result with Player.sendMessage.
 */
package net.solvania.HubBasics.Bukkit.Runnables.Announcers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatAnnouncer implements Runnable {

	/**
	 * Templates in config order, shared with callers of getMessages, so changes to the list affect
	 * later runs.
	 */
	List<String> Messages = new ArrayList<String>();
	private Boolean Random = false;
	private Integer Index = 0;
	private Boolean Enabled = false;

	public ChatAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager()
				.readFile(new File("plugins/HubBasics/ChatAnnouncer.json"));
		this.Random = config.getBoolean("Random");
		JSONArray msgs = config.getJSONArray("Messages");
		for (int i = 0; i < msgs.length(); i++) {
			this.Messages.add(msgs.getString(i));
		}
		this.Enabled = config.getBoolean("Enabled");
		// First run comes after one second, or 20 ticks, then repeats every Interval seconds; an
		// Interval of 60 becomes 1200 ticks.
		Bukkit.getScheduler().runTaskTimerAsynchronously(HubBasics.getInstance(), this, 20L, 20 * config.getInt("Interval"));
	}

	@Override
	public void run() {
		if (this.Enabled) {
			if (this.Random) {
				Random rnd = new Random();
				for (Player player : Bukkit.getOnlinePlayers()) {
					// With an empty Messages list nextInt(0) throws IllegalArgumentException, so
					// random mode needs at least one message.
					String Message = this.Messages.get(rnd.nextInt(this.Messages.size()));
					Message = Message.replace("%player%", player.getName());
					Message = Message.replace("%health%", "" + player.getHealth());
					Message = Message.replace("%maxhealth%", "" + player.getMaxHealth());
					Message = Message.replace("%food%", "" + player.getFoodLevel());
					Message = Message.replace("%uuid%", player.getUniqueId().toString());
					Message = ChatColor.translateAlternateColorCodes('&', Message);
					player.sendMessage(Message);
				}
			} else {
				// The cursor moves before sending, so the first run sends entry 0; once Index
				// equals the list size it resets to 1.
				if (this.Index < this.Messages.size()) {
					this.Index++;
				} else {
					this.Index = 1;
				}
				for (Player player : Bukkit.getOnlinePlayers()) {
					// Index is 1-based, hence the subtraction; all players see the same template
					// in this run.
					String Message = this.Messages.get(this.Index - 1);
					Message = Message.replace("%player%", player.getName());
					Message = Message.replace("%health%", "" + player.getHealth());
					Message = Message.replace("%maxhealth%", "" + player.getMaxHealth());
					Message = Message.replace("%food%", "" + player.getFoodLevel());
					Message = Message.replace("%uuid%", player.getUniqueId().toString());
					// Colour translation runs after substitution, so placeholder values are
					// coloured by whatever codes precede them.
					Message = ChatColor.translateAlternateColorCodes('&', Message);
					player.sendMessage(Message);
				}
			}
		}
	}

	public List<String> getMessages() {
		// Returns the live list rather than a copy.
		return Messages;
	}
}
