/*
 * Sends configured messages to every online player's action bar on a repeating asynchronous task.
 * The constructor loads plugins/HubBasics/ActionAnnouncer.json and schedules the instance itself,
 * so creating one is enough to start it. Each run picks either a random message per player or the
 * next message in order for everyone. It then fills in per-player placeholders, translates
 * &-colour codes and sends a chat packet over the player's server connection.
 */
package net.solvania.HubBasics.Bukkit.Runnables.Announcers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;
import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActionAnnouncer implements Runnable {

	/**
	 * Message templates kept in config order; the list has package access and getMessages also
	 * returns it, so other code can read or change what the announcer draws from.
	 */
	List<String> Messages = new ArrayList<String>();
	private Boolean Random = false;
	/**
	 * Holds the 1-based position of the last message sent in order mode; it stays 0 until the
	 * first run.
	 */
	private Integer Index = 0;
	private Boolean Enabled = false;

	public ActionAnnouncer() {
		JSONObject config = HubBasics.getInstance().getConfigManager()
				.readFile(new File("plugins/HubBasics/ActionAnnouncer.json"));
		this.Random = config.getBoolean("Random");
		JSONArray msgs = config.getJSONArray("Messages");
		for (int i = 0; i < msgs.length(); i++) {
			this.Messages.add(msgs.getString(i));
		}
		this.Enabled = config.getBoolean("Enabled");
		// First run comes after 20 ticks, then the task repeats every Interval seconds converted
		// to ticks; for example, Interval 30 gives a period of 600 ticks.
		Bukkit.getScheduler().runTaskTimerAsynchronously(HubBasics.getInstance(), this, 20L, 20 * config.getInt("Interval"));
	}

	@Override
	public void run() {
		// Enabled is only read from config at construction, so a disabled announcer stays
		// scheduled but sends nothing.
		if (Enabled) {
			if (this.Random) {
				Random rnd = new Random();
				for (Player player : Bukkit.getOnlinePlayers()) {
					// Each player gets an independently chosen message; an empty Messages list
					// makes nextInt throw IllegalArgumentException.
					String Message = this.Messages.get(rnd.nextInt(this.Messages.size()));
					Message = Message.replace("%player%", player.getName());
					// getHealth returns a double, so health appears with a decimal part, such as
					// 20.0.
					Message = Message.replace("%health%", "" + player.getHealth());
					Message = Message.replace("%maxhealth%", "" + player.getMaxHealth());
					Message = Message.replace("%food%", "" + player.getFoodLevel());
					Message = Message.replace("%uuid%", player.getUniqueId().toString());
					Message = ChatColor.translateAlternateColorCodes('&', Message);
					// Wraps the finished text as a JSON text component, the form the chat packet
					// carries.
					JSONObject json = new JSONObject().put("text", Message);
					IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(json.toString());
					PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
					((CraftPlayer) player).getHandle().playerConnection.sendPacket(bar);
				}
			} else {
				// Advances once per run and wraps after the last message: with 3 messages Index
				// goes 1, 2, 3, 1, so runs send list entries 0, 1, 2, 0.
				if (this.Index < this.Messages.size()) {
					this.Index++;
				} else {
					this.Index = 1;
				}
				for (Player player : Bukkit.getOnlinePlayers()) {
					// Every player gets the same template in this run, personalised only by the
					// placeholders.
					String Message = this.Messages.get(this.Index - 1);
					Message = Message.replace("%player%", player.getName());
					Message = Message.replace("%health%", "" + player.getHealth());
					Message = Message.replace("%maxhealth%", "" + player.getMaxHealth());
					Message = Message.replace("%food%", "" + player.getFoodLevel());
					Message = Message.replace("%uuid%", player.getUniqueId().toString());
					Message = ChatColor.translateAlternateColorCodes('&', Message);
					JSONObject json = new JSONObject().put("text", Message);
					IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a(json.toString());
					PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
					((CraftPlayer) player).getHandle().playerConnection.sendPacket(bar);
				}
			}
		}
	}

	public List<String> getMessages() {
		return Messages;
	}
}
