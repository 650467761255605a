/*
 * Keeps a map of hub items loaded from the files in plugins/HubBasics/Items, keyed by a UUID
 * stored in each file, and uses it in four event handlers. On join the items are built for the
 * player and handed out when join items are enabled and the player's world is listed. The drop,
 * inventory click and interact handlers read a UUID key from the stack's NBT, look it up in the
 * map, and cancel the event when the item is not movable; interact also runs the item's actions.
 * Stacks whose UUID has no loaded item are left alone.
 */
package net.solvania.HubBasics.Bukkit.Managers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Abstract.HubItem;
import net.solvania.HubBasics.Bukkit.Abstract.ItemAction;
import net.solvania.HubBasics.Bukkit.HubBasics;
import net.solvania.HubBasics.Bukkit.NMS.NBT.NBTItem;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.json.JSONObject;

public class ItemManager implements Listener {

	/**
	 * Filled only by Load; the event handlers only read it.
	 */
	private Map<UUID, HubItem> Items = new HashMap<UUID, HubItem>();

	public ItemManager() {
		Load();
	}

	/**
	 * Clearing first means a reload drops items whose files were deleted.
	 */
	public void Load() {
		if (!Items.isEmpty()) Items.clear();
		File folder = new File("plugins/HubBasics/Items");
		if (!folder.exists()) folder.mkdirs();
		for (File f : folder.listFiles()) {
			JSONObject o = HubBasics.getInstance().getConfigManager().readFile(f);
			UUID uid;
			if (o.has("UUID")) {
				uid = UUID.fromString(o.getString("UUID"));
			} else {
				uid = UUID.randomUUID();
				// Writing the new UUID back keeps it the same across reloads, so stacks handed out
				// earlier still match their item.
				o.put("UUID", uid.toString());
				HubBasics.getInstance().getConfigManager().writeFile(f, o);
			}
			// Two files holding the same UUID leave only the one listed later.
			Items.put(uid, new HubItem(uid, o));
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// The file is read on each join, so edits to Join.Items apply without a reload.
		JSONObject join = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/config.json")).getJSONObject("Join");
		if (join.getJSONObject("Items").getBoolean("Enabled")) {
			if (join.getJSONObject("Items").getBoolean("ClearInventory")) {
				// The inventory is cleared before the world check, so it is cleared even in worlds
				// not listed.
				e.getPlayer().getInventory().clear();
			}
			for (int i = 0; i < join.getJSONObject("Items").getJSONArray("Worlds").length(); i++) {
				// World names match ignoring case.
				if (join.getJSONObject("Items").getJSONArray("Worlds").getString(i).equalsIgnoreCase(e.getPlayer().getWorld().getName())) {
					for (HubItem item : Items.values()) {
						e.getPlayer().getInventory().addItem(item.build(e.getPlayer()));
					}
					// Stopping at the first match hands the items out once even if a world is
					// listed twice.
					break;
				}
			}
		}
	}

	/* -= Security section =- */

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (e.getItemDrop() != null) {
			if (e.getItemDrop().getItemStack() != null) {
				if (e.getItemDrop().getItemStack().getType() != Material.AIR) {
					ItemStack stack = e.getItemDrop().getItemStack();
					NBTItem item = new NBTItem(stack);
					if (item != null) {
						if (item.hasKey("UUID")) {
							if (item.getString("UUID") != null) {
								UUID uid = UUID.fromString(item.getString("UUID"));
								HubItem hi = Items.get(uid);
								if (hi != null && !hi.getMovable()) {
									e.setCancelled(true);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * With ignoreCancelled, clicks already cancelled elsewhere never reach this handler.
	 */
	@EventHandler(ignoreCancelled=true)
	public void onInventoryClick(InventoryClickEvent e) {
		// The clicked inventory is null when the click lands outside the window.
		if (e.getClickedInventory() != null) {
			if (e.getCurrentItem() != null) {
				if (e.getCurrentItem().getType() != Material.AIR) {
					ItemStack stack = e.getCurrentItem();
					NBTItem item = new NBTItem(stack);
					if (item != null) {
						if (item.hasKey("UUID")) {
							if (item.getString("UUID") != null) {
								UUID uid = UUID.fromString(item.getString("UUID"));
								HubItem hi = Items.get(uid);
								// Cancelling keeps an unmovable item in its slot; movable or
								// unknown items click normally.
								if (hi != null && !hi.getMovable()) {
									e.setCancelled(true);
								}
							}
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Only a click with the main hand counts: the off hand fires its own event, and PHYSICAL is a step.
		if (e.getHand() == EquipmentSlot.HAND && e.getAction() != Action.PHYSICAL && e.getPlayer().getInventory().getItemInMainHand() != null) {
			if (e.getPlayer().getInventory().getItemInMainHand().getType() != Material.AIR) {
				ItemStack stack = e.getPlayer().getInventory().getItemInMainHand();
				NBTItem item = new NBTItem(stack);
				if (item != null) {
					if (item.hasKey("UUID")) {
						if (item.getString("UUID") != null) {
							UUID uid = UUID.fromString(item.getString("UUID"));
							HubItem hi = Items.get(uid);
							if (hi != null) {
								// Cancelling does not stop the actions: every action runs, in list
								// order, whether or not the item is movable.
								if (!hi.getMovable()) {
									e.setCancelled(true);
								}
								for (ItemAction ia : hi.getActions()) {
									ia.execute(e.getPlayer());
								}
							}
						}
					}
				}
			}
		}
	}

}
