// Stand-in of CraftBukkit 1.9 (v1_9_R1).
package org.bukkit.craftbukkit.v1_9_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * The stand-in server: its own plugin manager, scheduler and messenger, driven by console lines
 * (see the README) in place of game clients.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, Messenger {

	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, CraftWorld> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final Set<String> channels = new HashSet<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("console", message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(Permission perm) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader());
			server.enable(loader, loader.findResource("plugin.yml"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.console(line.trim());
			} catch (RuntimeException ex) {
				System.out.println("[Server] Could not run '" + line + "': " + ex);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
		System.exit(0);
	}

	/** What would reach a client or the console: one line each, after the receiver's name. */
	public static void print(String receiver, String message) {
		for (String line : message.split("\n")) {
			System.out.println("[" + receiver + "] " + line);
		}
	}

	/** Loads the plug-in whose plugin.yml is at that address, registers its commands and enables it. */
	public JavaPlugin enable(ClassLoader loader, URL pluginYml) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(loader, pluginYml);
		for (String name : plugin.getDescription().getCommands().keySet()) {
			// Only the command names are registered; Bukkit also registers the aliases listed in
			// plugin.yml.
			commands.put(name.toLowerCase(), new PluginCommand());
		}
		plugins.add(plugin);
		System.out.println("[Server] Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		plugin.onEnable();
		return plugin;
	}

	/** Runs one console line. */
	public void console(String line) {
		String[] a = line.split(" +");
		switch (a[0]) {
		case "join": {
			CraftPlayer player = player(a[1]);
			player.location = new Location(worlds.computeIfAbsent(a[2], CraftWorld::new), 0.5, 64, 0.5, 0, 0);
			callEvent(new PlayerJoinEvent(player));
			break;
		}
		case "op":
			player(a[1]).op = true;
			break;
		case "as":
			dispatchCommand(player(a[1]), line.split(" +", 3)[2]);
			break;
		case "tick":
			tick(Integer.parseInt(a[1]));
			break;
		case "inv": {
			ItemStack[] slots = player(a[1]).getInventory().slots;
			for (int slot = 0; slot < slots.length; slot++) {
				if (slots[slot] != null) {
					System.out.println("[" + a[1] + " slot " + slot + "] " + slots[slot]);
				}
			}
			break;
		}
		case "use": {
			player(a[1]).getInventory().heldItemSlot = Integer.parseInt(a[2]);
			Action action = Action.valueOf(a.length > 3 ? a[3] : "RIGHT_CLICK_AIR");
			result(callEvent(new PlayerInteractEvent(player(a[1]), action, action == Action.PHYSICAL ? null : EquipmentSlot.HAND)));
			if (action != Action.PHYSICAL) {
				// As in 1.9, a right click that the main hand does nothing with is tried with the off hand.
				callEvent(new PlayerInteractEvent(player(a[1]), action, EquipmentSlot.OFF_HAND));
			}
			break;
		}
		case "drop": {
			ItemStack[] slots = player(a[1]).getInventory().slots;
			int slot = Integer.parseInt(a[2]);
			ItemStack dropped = slots[slot];
			if (!result(callEvent(new PlayerDropItemEvent(player(a[1]), () -> dropped)))) {
				slots[slot] = null;
			}
			break;
		}
		case "click": {
			CraftInventoryPlayer inventory = player(a[1]).getInventory();
			result(callEvent(new InventoryClickEvent(inventory, inventory.slots[Integer.parseInt(a[2])])));
			break;
		}
		case "block":
			worlds.computeIfAbsent(a[1], CraftWorld::new).setType(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Material.valueOf(a[5]));
			break;
		case "move": {
			CraftPlayer player = player(a[1]);
			Location from = player.location;
			Location to = new Location(from.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : from.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch());
			if (!callEvent(new PlayerMoveEvent(player, to)).isCancelled()) {
				player.location = to;
			}
			break;
		}
		default:
			dispatchCommand(console, line);
		}
	}

	private CraftPlayer player(String name) {
		return players.computeIfAbsent(name, CraftPlayer::new);
	}

	private static boolean result(Cancellable event) {
		System.out.println(event.isCancelled() ? "cancelled" : "allowed");
		return event.isCancelled();
	}

	/** Calls each registered handler that takes this event, skipping ignoreCancelled ones once it is cancelled. */
	public <T extends Event> T callEvent(T event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (method.getParameterTypes()[0].isInstance(event) && !skip) {
				try {
					method.invoke(handler.getKey(), event);
				} catch (InvocationTargetException | IllegalAccessException ex) {
					System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName());
					(ex.getCause() == null ? ex : ex.getCause()).printStackTrace(System.out);
				}
			}
		}
		return event;
	}

	/** Runs n ticks: each task falls due after its delay, then every period. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (Task task : tasks) {
				if (task.next == currentTick) {
					task.next += task.period;
					try {
						task.runnable.run();
					} catch (RuntimeException ex) {
						System.out.println("[Server] A scheduled task threw:");
						ex.printStackTrace(System.out);
					}
				}
			}
		}
	}

	/**
	 * This stub runs the task synchronously from tick, on the console thread, where CraftBukkit
	 * runs it on a separate thread.
	 */
	@Override
	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
		Task scheduled = new Task(task, currentTick + Math.max(delay, 1), Math.max(period, 1));
		tasks.add(scheduled);
		return scheduled;
	}

	/** A repeating task: it runs at tick next, then every period ticks. */
	private static class Task implements BukkitTask {

		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	/**
	 * Handlers are kept in registration order and the plugin argument is unused; Bukkit orders
	 * handlers by priority.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
			}
		}
	}

	@Override
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		channels.add(plugin.getDescription().getName() + " " + channel);
	}

	@Override
	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return channels.contains(plugin.getDescription().getName() + " " + channel);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" +");
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * This bar only prints its settings when a player is added and its title when one is removed;
	 * CraftBukkit's shows a real boss bar to those players.
	 */
	@Override
	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new BossBar() {
			@Override
			public void addPlayer(Player player) {
				print(player.getName() + " boss bar", title + " " + color + " " + style + " " + Arrays.toString(flags));
			}

			@Override
			public void removePlayer(Player player) {
				print(player.getName() + " boss bar removed", title);
			}
		};
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		List<CraftPlayer> online = new ArrayList<>();
		for (CraftPlayer player : players.values()) {
			if (player.location != null) {
				online.add(player);
			}
		}
		return online;
	}

	@Override
	public String getVersion() {
		return "git-Stand-in-1.9 (MC: 1.9)";
	}

	@Override
	public String getBukkitVersion() {
		return "1.9-R0.1-SNAPSHOT";
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Messenger getMessenger() {
		return this;
	}
}
