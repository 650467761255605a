/*
 * Turns plug-in files into JSONObject and back. An I/O failure is printed to standard output
 * instead of thrown, so a failed read returns an empty object and a failed write just returns. A
 * file whose text is not a JSON object makes the JSONObject constructor throw, and this class does
 * not catch that.
 */
package net.solvania.HubBasics.Bukkit.Managers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Reads and writes the plug-in's JSON files.
 */
public class ConfigManager {

	/**
	 * A missing file reads as an empty object, and nothing is written for it.
	 */
	public JSONObject readFile(File file) {
		if (!file.exists()) {
			return new JSONObject();
		}
		try {
			return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (IOException ex) {
			System.out.println("[HubBasics] [ConfigManager] Could not read " + file.getPath() + ": " + ex.getMessage());
			return new JSONObject();
		}
	}

	/**
	 * Makes the parent folders, then writes the object indented by four spaces.
	 */
	public void writeFile(File file, JSONObject json) {
		// getParentFile is null for a bare file name, which is then written in the working
		// directory.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try {
			// Files.write with no options creates the file or truncates an existing one, so the
			// whole previous content is replaced.
			Files.write(file.toPath(), json.toString(4).getBytes(StandardCharsets.UTF_8));
		} catch (IOException ex) {
			System.out.println("[HubBasics] [ConfigManager] Could not write " + file.getPath() + ": " + ex.getMessage());
		}
	}
}
