// Stand-in of Minecraft 1.9 (NMS v1_9_R1).
package net.minecraft.server.v1_9_R1;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound implements Cloneable {

	/**
	 * This stub holds only strings, whereas the server's compound holds any NBT tag type.
	 */
	private Map<String, String> map = new LinkedHashMap<>();

	public void setString(String key, String value) {
		map.put(key, value);
	}

	/** The string under that key, or "" when there is none. */
	public String getString(String key) {
		String value = map.get(key);
		return value == null ? "" : value;
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}

	@Override
	public NBTTagCompound clone() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.map = new LinkedHashMap<>(map);
		return copy;
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
