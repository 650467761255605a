/*
 * Wraps one configured hub item. The constructor reads movement blocking and the list of click
 * actions from the JSON once. Each call to build re-reads the remaining keys to produce an
 * ItemStack for one player. Absent keys fall back to defaults, and unknown material, action type,
 * enchantment or item flag names are logged to stdout and then defaulted or skipped. Build
 * replaces %player% in the name, lore and skull owner, then writes the item's UUID into the
 * stack's NBT.
 */
package net.solvania.HubBasics.Bukkit.Abstract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.solvania.HubBasics.Bukkit.NMS.NBT.NBTItem;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HubItem {

    /**
     * Actions parsed in the constructor, in JSON order; entries whose Type is not an enum constant
     * are left out, so this list can be shorter than the JSON Actions array.
     */
    private List<ItemAction> Actions;
    private JSONObject ItemData;
    private UUID UniqueId;
    /**
     * Stays true when the JSON has no BlockMovement key.
     */
    private Boolean Movable = true;

    public HubItem(UUID UniqueId, JSONObject ItemData) {
        this.UniqueId = UniqueId;
        this.ItemData = ItemData;
        this.Actions = new ArrayList<>();
        // "BlockMovement": true makes the item unmovable, so the value is stored inverted.
        if (this.ItemData.has("BlockMovement")) {
            this.Movable = !this.ItemData.getBoolean("BlockMovement");
        }
        if (this.ItemData.has("Actions")) {
            JSONArray actionArray = this.ItemData.getJSONArray("Actions");
            for (int i = 0; i < actionArray.length(); i++) {
                JSONObject actionData = actionArray.getJSONObject(i);
                try {
                    // valueOf matches constant names exactly and case-sensitively, so
                    // "RUN_COMMAND" works but "run_command" throws and is only logged.
                    this.Actions.add(new ItemAction(ItemAction.EnumActionExecute.valueOf(actionData.getString("Type")), actionData.getString("Value")));
                } catch (IllegalArgumentException ex) {
                    System.out.println("[HubBasics] [ItemManager] Invalid Item Action Type For " + this.UniqueId.toString());
                }
            }
        }
    }

    /**
     * Takes the player because the name, lore and skull owner may contain %player%. Every property
     * starts at a default and is overwritten only when its key is present and valid.
     */
    @SuppressWarnings("deprecation")
    public ItemStack build(Player player) {
        Material mat = Material.BEDROCK;
        Integer amount = 1;
        Byte data = (byte) 0;
        String Name = "";
        List<String> Lore = new ArrayList<>();
        Map<Enchantment, Integer> Enchantments = new HashMap<>();
        Boolean Unbreakable = false;
        ItemFlag[] ItemFlags = new ItemFlag[0];
        if (this.ItemData.has("Material")) {
            try {
                // The name must match a Material constant exactly, for example "DIAMOND_SWORD".
                mat = Material.valueOf(this.ItemData.getString("Material"));
            } catch (IllegalArgumentException ex) {
                System.out.println("[HubBasics] [ItemManager] Invalid Item Material For " + this.UniqueId.toString());
                mat = Material.BEDROCK;
            }
        }
        if (this.ItemData.has("Amount")) {
            try {
                // A non-numeric Amount makes getInt throw JSONException, which resets the amount
                // to 1.
                amount = this.ItemData.getInt("Amount");
            } catch (IllegalArgumentException | JSONException ex) {
                System.out.println("[HubBasics] [ItemManager] Invalid Item Amount For " + this.UniqueId.toString());
                amount = 1;
            }
        }
        if (this.ItemData.has("Metadata")) {
            try {
                // The cast keeps only the low 8 bits, so Metadata 300 becomes 44 and 200 becomes
                // -56; the byte is later widened to short as the stack's data value.
                data = (byte) this.ItemData.getInt("Metadata");
            } catch (IllegalArgumentException | JSONException ex) {
                System.out.println("[HubBasics] [ItemManager] Invalid Item Metadata For " + this.UniqueId.toString());
                data = (byte) 0;
            }
        }
        if (this.ItemData.has("Name")) {
            // Colour codes are translated before %player% is replaced, so "&aHi %player%" becomes
            // a green "Hi Steve" for a player named Steve.
            Name = ChatColor.translateAlternateColorCodes('&', this.ItemData.getString("Name")).replace("%player%", player.getName());
        }
        if (this.ItemData.has("Lore")) {
            JSONArray lore = this.ItemData.getJSONArray("Lore");
            for (int i = 0; i < lore.length(); i++) {
                Lore.add(ChatColor.translateAlternateColorCodes('&', lore.getString(i)).replace("%player%", player.getName()));
            }
        }
        if (this.ItemData.has("Enchantments")) {
            JSONArray enchts = this.ItemData.getJSONArray("Enchantments");
            for (int i = 0; i < enchts.length(); i++) {
                JSONObject enchantData = enchts.getJSONObject(i);
                Enchantment ench;
                // Used when the entry has no Level key.
                Integer level = 1;
                if (enchantData.has("Name")) {
                    try {
                        ench = Enchantment.getByName(enchantData.getString("Name"));
                    } catch (IllegalArgumentException ex) {
                        System.out.println("[HubBasics] [ItemManager] Invalid Enchantment Name For " + this.UniqueId.toString() + " " + enchantData.getString("Name"));
                        continue;
                    }
                    // Unknown names come back as null rather than throwing
                    if (ench == null) {
                        System.out.println("[HubBasics] [ItemManager] Invalid Enchantment Name For " + this.UniqueId.toString() + " " + enchantData.getString("Name"));
                        continue;
                    }
                    if (enchantData.has("Level")) {
                        level = enchantData.getInt("Level");
                    }
                    // If the same enchantment appears twice, the later entry's level overwrites
                    // the earlier one in the map.
                    Enchantments.put(ench, level);
                } else {
                    // Entries with no Name key are logged and contribute nothing.
                    System.out.println("[HubBasics] [ItemManager] Invalid Enchantment Name For " + this.UniqueId.toString() + " " + enchantData.optString("Name"));
                }
            }
        }
        if (this.ItemData.has("Unbreakable")) {
            Unbreakable = this.ItemData.getBoolean("Unbreakable");
        }
        if (this.ItemData.has("ItemFlags")) {
            JSONArray flags = this.ItemData.getJSONArray("ItemFlags");
            List<ItemFlag> flgs = new ArrayList<>();
            for (int i = 0; i < flags.length(); i++) {
                ItemFlag flag;
                try {
                    flag = ItemFlag.valueOf(flags.getString(i));
                } catch (IllegalArgumentException ex) {
                    System.out.println("[HubBasics] [ItemManager] Invalid ItemFLag For " + this.UniqueId.toString() + " " + flags.getString(i));
                    continue;
                }
                flgs.add(flag);
            }
            // Only the flags that parsed reach the array; the invalid ones were logged and
            // skipped.
            ItemFlags = flgs.toArray(new ItemFlag[flgs.size()]);
        }
        ItemStack stack = new ItemStack(mat, amount, data.shortValue());
        // A missing or false Skull key takes the plain-meta branch. The SkullMeta cast needs the
        // chosen Material to produce skull meta.
        if (this.ItemData.has("Skull") && this.ItemData.getBoolean("Skull")) {
            SkullMeta meta = (SkullMeta) stack.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(Lore);
            if (this.ItemData.has("SkullOwner")) {
                meta.setOwner(this.ItemData.getString("SkullOwner").replace("%player%", player.getName()));
            }
            for (Enchantment ench : Enchantments.keySet()) {
                // The true argument ignores the enchantment's normal maximum level, so configured
                // levels above the vanilla limit are kept.
                meta.addEnchant(ench, Enchantments.get(ench), true);
            }
            meta.spigot().setUnbreakable(Unbreakable);
            for (ItemFlag flag : ItemFlags) {
                meta.addItemFlags(flag);
            }
            stack.setItemMeta(meta);
        } else {
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(Lore);
            for (Enchantment ench : Enchantments.keySet()) {
                meta.addEnchant(ench, Enchantments.get(ench), true);
            }
            meta.spigot().setUnbreakable(Unbreakable);
            for (ItemFlag flag : ItemFlags) {
                meta.addItemFlags(flag);
            }
            stack.setItemMeta(meta);
        }
        // The item's UUID string is written as an NBT tag, and the stack returned is taken from
        // the NBT wrapper so that it carries the tag.
        NBTItem item = new NBTItem(stack);
        item.setString("UUID", this.UniqueId.toString());
        return item.getItem();
    }

    public UUID getUniqueId() {
        return this.UniqueId;
    }

    /**
     * True unless the JSON set BlockMovement to true.
     */
    public Boolean getMovable() {
        return this.Movable;
    }

    public List<ItemAction> getActions() {
        return Actions;
    }
}
