// Stand-in of the Bukkit 1.9 API.
package org.bukkit.permissions;

/** Every permission made from a name alone defaults to operators, as in Bukkit. */
public class Permission {

	private final String name;

	public Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
