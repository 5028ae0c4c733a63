// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;

public record AsyncPlayerChatEvent(Player getPlayer, String getMessage, Set<Player> getRecipients, boolean[] cancelled) {
	public void setCancelled(boolean cancel) {
		// Stores cancellation in the caller's array, unlike Bukkit's own field.
		cancelled[0] = cancel;
	}
}
