// Stand-in of the Bukkit 1.9 API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {

	UUID getUniqueId();

	double getHealth();

	double getMaxHealth();

	int getFoodLevel();

	World getWorld();

	PlayerInventory getInventory();

	boolean performCommand(String command);

	void sendPluginMessage(Plugin source, String channel, byte[] message);

	void setVelocity(Vector velocity);
}
