// Stand-in of the Bukkit 1.9 API.
package org.bukkit.scheduler;

/**
 * Empty here, unlike Bukkit's task, which offers getTaskId and cancel.
 */
public interface BukkitTask {
}
