// Stand-in for a Bukkit server: see README.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public record Server(PluginManager getPluginManager) {
	public static void main(String[] args) throws Exception {
		var server = new Server(new PluginManager());
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(server, new File(args[0], "plugins/" + description.get("name")));
		plugin.onEnable();
		var players = new LinkedHashMap<String, Player>();
		var in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine(), name = line.split(" ")[0], rest = line.substring(name.length() + 1);
			if (name.matches("op|join")) {
				players.put(rest, new Player(rest, name.equals("op")));
			} else if (rest.startsWith("/")) {
				String[] words = rest.substring(1).split(" ");
				CommandSender sender = name.equals("console") ? System.out::println : players.get(name);
				if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					var commands = (Map<String, Map<String, String>>) description.get("commands");
					sender.sendMessage(commands.get(words[0]).get("usage").replace("<command>", words[0]));
				}
			} else {
				var event = new AsyncPlayerChatEvent(players.get(name), rest, new LinkedHashSet<>(players.values()), new boolean[1]);
				server.getPluginManager().callEvent(event);
				// Always prints <name> and the typed line to the recipients, ignoring changes
				// listeners make to the message, unlike Bukkit, which uses the event's format and
				// message.
				if (!event.cancelled()[0])
					for (Player recipient : event.getRecipients())
						recipient.sendMessage("<" + name + "> " + rest);
			}
		}
	}
}
