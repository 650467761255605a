/*
 * start() clears plugins/, writes the given files, routes System.out into Out, and enables the
 * plug-in in a new CraftServer. run() then feeds console lines to that server and returns only
 * what those lines printed. The server and buffer are static, so all tests in a class share one
 * server and its state.
 */
package net.solvania.HubBasics.Bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.json.JSONObject;

/**
 * Starts the stand-in server with the plug-in from the test classpath, as it loads a jar, in a new
 * plugins/HubBasics/. Each test class runs in a JVM of its own.
 */
public abstract class ServerTest {

	static final ByteArrayOutputStream Out = new ByteArrayOutputStream();
	static CraftServer Server;

	/** Writes the given files (path in plugins/HubBasics/, then JSON), then enables the plug-in. */
	static void start(String... files) throws Exception {
		Path folder = Paths.get("plugins");
		if (Files.exists(folder)) {
			// Reverse order deletes the files before the folders that hold them, since File.delete
			// leaves a non-empty folder in place.
			Files.walk(folder).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
		// Arguments come in pairs of path then JSON text; an odd count throws on files[i + 1].
		for (int i = 0; i < files.length; i += 2) {
			write(files[i], new JSONObject(files[i + 1]));
		}
		// Redirected before the server starts, so the plug-in's start-up output is captured as
		// well.
		System.setOut(new PrintStream(Out, true, "UTF-8"));
		Server = new CraftServer();
		// Bukkit.setServer throws once a server is set, so start can run only once per JVM.
		Bukkit.setServer(Server);
		Server.enable(ServerTest.class.getClassLoader(), ServerTest.class.getResource("/plugin.yml"));
	}

	static void write(String path, JSONObject json) throws IOException {
		File file = new File("plugins/HubBasics", path);
		file.getParentFile().mkdirs();
		// Compact JSON, unlike ConfigManager's four-space indent; both read back the same.
		Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
	}

	static JSONObject read(String path) throws IOException {
		return new JSONObject(new String(Files.readAllBytes(Paths.get("plugins/HubBasics", path)), StandardCharsets.UTF_8));
	}

	/** Runs console lines; gives what they printed. */
	static String run(String... lines) {
		// Reset first, so each call returns only the output of its own lines.
		Out.reset();
		for (String line : lines) {
			Server.console(line);
		}
		return new String(Out.toByteArray(), StandardCharsets.UTF_8);
	}
}
