// Stand-in of the Bukkit 1.9 API.
package org.bukkit.event;

public abstract class Event {
}
