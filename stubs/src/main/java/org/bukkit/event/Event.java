// Stand-in for the Bukkit 1.9 API: only the members HubBasics calls.
package org.bukkit.event;

public abstract class Event {
}
