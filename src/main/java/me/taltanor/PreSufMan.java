/*
 * Lets a player choose one of two configured chat prefixes with the prefix command, then rewrites
 * that player's chat. Each choice registers a new anonymous chat listener and records it in a map
 * keyed by player name, so only the newest listener for a player acts. That listener cancels the
 * normal chat and sends its own formatted line to nearby recipients. The suffix and psm commands
 * only reply that they are not ready.
 */
package me.taltanor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PreSufMan extends JavaPlugin {
	public Permission playerPermission = new Permission("psm.prefix.set.0");
	
	public Permission playerPermission1 = new Permission("psm.prefix.set.0");
	/**
	 * Maps a player name to that player's latest prefix listener. It is concurrent because the
	 * async chat handlers read it away from the main server thread.
	 */
	public Map<String, Listener> listeners = new ConcurrentHashMap<>();

	/**
	 * Adds the permission node, then writes the bundled default config only if config.yml does not
	 * exist yet.
	 */
	public void onEnable() {
		new PermListener(this);
		PluginManager pm = this.getServer().getPluginManager();
		pm.addPermission(playerPermission);
		this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        
		
	}


	public void onDisable() {
	
	}
	
	/**
	 * Returns true only after a permitted prefix change made with exactly the two arguments set
	 * and 0 or 1. Every other path returns false, which Bukkit treats as a usage error.
	 */
	@Override 
	@SuppressWarnings({ "deprecation" })
	public boolean onCommand(final CommandSender sender, final Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("prefix") && sender instanceof Player) {
			Player player = (Player) sender;
			final String playerName = player.getName();
			int length = args.length;
			if(length == 0){
				player.sendMessage(ChatColor.RED + "Not enough argments.");
			} else if(length == 1){
				player.sendMessage(ChatColor.RED + "Not enough argments.");
			} else if(length == 2){
				if(args[0].equalsIgnoreCase("set")){
					if(args[1].equalsIgnoreCase("0")){
						final String pre0 = this.getConfig().getString("Prefix0");
						if(player.hasPermission("psm.prefix.set.0")){
							player.sendMessage(ChatColor.GREEN + "Prefix updated to 0: " + ChatColor.RESET + pre0.replaceAll("&", "§"));
							// The initializer block stores this listener as the player's current
							// one before registration, replacing any earlier listener in the map.
							getServer().getPluginManager().registerEvents(new Listener() {
							    { listeners.put(playerName, this); }
							    @EventHandler
							    public void playerChat(AsyncPlayerChatEvent e) {
							        // Older listeners for the same name are still registered but
							        // return here, so only the latest choice formats the message.
							        if(listeners.get(e.getPlayer().getName()) != this) return;
							        // Cancelling stops the default broadcast, and the loop below
							        // sends the replacement line itself.
							        e.setCancelled(true);
							        final String rawMessage = e.getMessage();
							        final String message = pre0 + playerName + ": " + rawMessage;
								    int blockDistance = 300000000;
								    Location playerLocation = e.getPlayer().getLocation(); 
								    for(Player pl : e.getRecipients())
								    {
									    // The world test comes first because Location.distance
									    // throws for locations in different worlds. The
									    // replacement of & also colours codes the player typed.
									    if(pl.getLocation().getWorld().equals(playerLocation.getWorld()) && pl.getLocation().distance(playerLocation) <= blockDistance)
									    pl.sendMessage(message.replaceAll("&", "§"));
								     }


							}
							    }, this);
							return true;
						}
						} else 
					if(args[1].equalsIgnoreCase("1")){
						final String pre1 = this.getConfig().getString("Prefix1");
						if(player.hasPermission("psm.prefix.set.1")){
							// Unlike prefix 0, neither this confirmation nor the chat line below
							// converts & codes.
							player.sendMessage(ChatColor.GREEN + "Prefix updated to 1: " + ChatColor.RESET + pre1);
							getServer().getPluginManager().registerEvents(new Listener() {
							    { listeners.put(playerName, this); }
							    @EventHandler
							    public void playerChat(AsyncPlayerChatEvent e) {
							        if(listeners.get(e.getPlayer().getName()) != this) return;
							        e.setCancelled(true);
							        final String rawMessage = e.getMessage();
							        final String message = pre1 + playerName + ": " + rawMessage;
								    int blockDistance = 300000000;
								    Location playerLocation = e.getPlayer().getLocation(); 
								    for(Player pl : e.getRecipients())
								    {
									    if(pl.getLocation().getWorld().equals(playerLocation.getWorld()) && pl.getLocation().distance(playerLocation) <= blockDistance)
									    pl.sendMessage(message);
								     }


							}
							    }, this);
							return true;
						}
						}
				}
			} else if(length > 2){
				player.sendMessage(ChatColor.RED + "Not enough argments.");
			}
			

		}
		
		if(cmd.getName().equalsIgnoreCase("suffix") && sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage(ChatColor.GOLD + "Command not ready to use.");
		}
		
		if(cmd.getName().equalsIgnoreCase("psm") && sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage(ChatColor.GOLD + "Command not ready to use");
		}
	
		return false;
	}

	

	
}
