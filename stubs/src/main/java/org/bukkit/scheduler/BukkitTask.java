// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
