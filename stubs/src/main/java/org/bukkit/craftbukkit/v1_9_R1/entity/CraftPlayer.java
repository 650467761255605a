// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/** An offline-mode player with full health and food; what would reach its client is printed. */
public class CraftPlayer implements Player {

	private final String name;
	private final UUID uniqueId;
	private final EntityPlayer handle;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	/** Null until the player joins. */
	public Location location;
	public boolean op;

	public CraftPlayer(String name) {
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.handle = new EntityPlayer(new PlayerConnection(name));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public double getHealth() {
		return 20.0;
	}

	@Override
	public double getMaxHealth() {
		return 20.0;
	}

	@Override
	public int getFoodLevel() {
		return 20;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public CraftInventoryPlayer getInventory() {
		return inventory;
	}

	/** A permission made from its name defaults to operators. */
	@Override
	public boolean hasPermission(Permission perm) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		CraftServer.print(name, message);
	}

	@Override
	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/** Refused on a channel the plug-in did not register; else its strings are printed. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Attempted to send a plugin message on the unregistered channel " + channel);
		}
		// Unlike CraftBukkit, which sends the bytes as given, this stub reads them as writeUTF
		// strings, so other data ends in an UncheckedIOException.
		StringBuilder text = new StringBuilder();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				text.append(text.length() == 0 ? "" : " ").append(in.readUTF());
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		CraftServer.print(name + " " + channel, text.toString());
	}

	@Override
	public void setVelocity(Vector velocity) {
		// Only prints the velocity; the player does not move.
		System.out.println(String.format(Locale.ROOT, "[%s velocity] %.2f %.2f %.2f", name, velocity.getX(), velocity.getY(), velocity.getZ()));
	}
}
