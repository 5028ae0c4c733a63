// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String, Object> values) {
	public FileConfiguration options() {
		return this;
	}

	/**
	 * Stores nothing, unlike Bukkit.
	 */
	public void copyDefaults(boolean copyDefaults) {
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
}
