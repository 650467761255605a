/*
 * Checks every player move against the jump-pad settings in LoadedConfig. It reads them afresh on
 * each event, so a reload takes effect on the next move.
 */
package net.solvania.HubBasics.Bukkit.Managers;

import net.solvania.HubBasics.Bukkit.HubBasics;

import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Launches a player who steps onto a jump pad, as LoadedConfig sets them: forward along where they
 * look, scaled by the multiplier, and up.
 */
public class JumpPadManager implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e) {
		LoadedConfig config = HubBasics.getInstance().getLoadedConfig();
		// getTo's block holds the player's feet, so the block below it is the one they stand on.
		// ignoreCancelled skips moves that another listener has already cancelled.
		if (config.getJumpPadEnabled() && e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == config.getJumpPadMaterial()) {
			// World names are compared case-insensitively, as the join worlds are.
			for (String world : config.getJumpPadWorlds()) {
				if (world.equalsIgnoreCase(e.getTo().getWorld().getName())) {
					// Worked example from JumpPadTest: yaw 90 and pitch 0 give the direction (-1,
					// 0, 0). Multiplier 2 turns that into (-2, 0, 0), and setY makes it (-2, 1,
					// 0). Y is always 1, whatever the pitch.
					e.getPlayer().setVelocity(e.getTo().getDirection().multiply(config.getJumpPadMultiplier()).setY(1.0));
					break;
				}
			}
		}
	}
}
