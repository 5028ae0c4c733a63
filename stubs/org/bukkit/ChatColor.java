// Stand-in for the Bukkit API.
package org.bukkit;

public interface ChatColor {
	String GOLD = "§6", GREEN = "§a", RED = "§c", RESET = "§r";
}
