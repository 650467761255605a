/*
 * getVersion reads plugin.yml's version through the running instance. HasUpdate re-reads
 * config.json on every call, fetches the first line from the URL, and blocks the calling thread
 * until that line arrives.
 */
package net.solvania.HubBasics.Bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Compares the running version with the newest one that config.json's Updater.URL answers, as
 * plain text.
 */
public class Updater {

	public String getVersion() {
		return HubBasics.getInstance().getDescription().getVersion();
	}

	/**
	 * Dotted numbers are compared part by part, a missing part counting as 0. A check that can't
	 * be made is logged and answered as no update.
	 */
	public Boolean HasUpdate() {
		// A config.json without an Updater object or URL makes getJSONObject or getString throw
		// JSONException. Only I/O and number errors are caught below, so that exception reaches
		// the caller.
		String url = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/config.json"))
				.getJSONObject("Updater").getString("URL").trim();
		if (url.isEmpty()) {
			System.out.println("[HubBasics] [Updater] No Updater URL set in config.json, can't check for updates...");
			return false;
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
			String line = in.readLine();
			// An empty response gives a null line. That becomes "", whose split is [""], so
			// parseInt throws and the check is logged and answered as no update.
			String[] newest = (line == null ? "" : line.trim()).split("\\.");
			String[] current = this.getVersion().split("\\.");
			// Worked examples against 1.0.0. For 1.0.10 the parts 1 and 0 match, then 10 > 0 gives
			// true. For 1.0 the third part is 0 on both sides, so the answer is false. For 0.9.11
			// the first part, 0 < 1, returns false at once. A part such as "0-SNAPSHOT" throws
			// NumberFormatException.
			for (int i = 0; i < Math.max(newest.length, current.length); i++) {
				int a = i < newest.length ? Integer.parseInt(newest[i]) : 0;
				int b = i < current.length ? Integer.parseInt(current[i]) : 0;
				if (a != b) {
					return a > b;
				}
			}
			return false;
		} catch (IOException | NumberFormatException ex) {
			System.out.println("[HubBasics] [Updater] Could not check for updates: " + ex);
			return false;
		}
	}
}
