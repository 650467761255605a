// Stand-in of the Bukkit 1.9 API.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {

	private static final Map<String, Enchantment> byName = new HashMap<>();

	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	public static final Enchantment LUCK = new Enchantment("LUCK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}

	/**
	 * Only the four names above resolve; Bukkit also knows many more.
	 */
	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
