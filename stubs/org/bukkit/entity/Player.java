// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String getName, boolean op) implements CommandSender {
	public Location getLocation() {
		return new Location("world", 0, 64, 0);
	}

	/**
	 * Answers by op status alone, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + getName + "] " + message);
	}
}
