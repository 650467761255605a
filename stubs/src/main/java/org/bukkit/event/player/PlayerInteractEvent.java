// Stand-in of the Bukkit 1.9 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private boolean cancel;
	private final Action action;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player who, Action action, EquipmentSlot hand) {
		super(who);
		this.action = action;
		this.hand = hand;
	}

	public Action getAction() {
		return action;
	}

	/** Null for a PHYSICAL interaction. */
	public EquipmentSlot getHand() {
		return hand;
	}

	/**
	 * Starts false; Bukkit starts it true when no block was clicked.
	 */
	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
