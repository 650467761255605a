// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_9_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements ItemMeta, Cloneable {

	private String displayName;
	private List<String> lore = new ArrayList<>();
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private boolean unbreakable;
	/** The NBT tags that no other field holds, such as a plug-in's own. */
	NBTTagCompound tag;

	/** The meta that a new stack of that material gets. */
	public static CraftMetaItem create(Material type) {
		return type == Material.SKULL_ITEM ? new CraftMetaSkull() : new CraftMetaItem();
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? new ArrayList<String>() : new ArrayList<>(lore);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The level is never checked and true is always returned; CraftBukkit refuses a level
		// outside the enchantment's range, returning false, unless ignoreLevelRestriction is set.
		enchantments.put(ench, level);
		return true;
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void setUnbreakable(boolean unbreakable) {
				CraftMetaItem.this.unbreakable = unbreakable;
			}
		};
	}

	@Override
	public CraftMetaItem clone() {
		try {
			CraftMetaItem copy = (CraftMetaItem) super.clone();
			copy.lore = new ArrayList<>(lore);
			copy.enchantments = new LinkedHashMap<>(enchantments);
			copy.flags = flags.clone();
			copy.tag = tag == null ? null : tag.clone();
			return copy;
		} catch (CloneNotSupportedException ex) {
			throw new Error(ex);
		}
	}

	@Override
	public String toString() {
		return "name \"" + displayName + "\" lore " + lore + " enchantments " + enchantments + " flags " + flags
				+ " unbreakable " + unbreakable + " tags " + (tag == null ? "{}" : tag);
	}

	static class CraftMetaSkull extends CraftMetaItem implements SkullMeta {

		private String owner;

		@Override
		public boolean setOwner(String owner) {
			// Always true here; CraftBukkit returns false for a name longer than 16 characters.
			this.owner = owner;
			return true;
		}

		@Override
		public String toString() {
			return super.toString() + " owner " + owner;
		}
	}
}
