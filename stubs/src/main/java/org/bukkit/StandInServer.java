// Stand-in for the host server: loads the plug-in that plugin.yml names and runs the lines typed
// (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {

	public static final Map<String, Player> players = new LinkedHashMap<>();
	static PluginManager pluginManager;
	static final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private record OnlinePlayer(String name, boolean operator) implements Player {
		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return operator;
		}
	}

	public static void main(String[] args) throws Exception {
		players.clear();
		for (String arg : args) {
			String name = arg.replaceFirst("^\\+", "");
			players.put(name.toLowerCase(), new OnlinePlayer(name, arg.startsWith("+")));
		}
		pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] parts = line.split(": ", 2);
			Player player = parts.length == 2 ? Bukkit.getPlayer(parts[0]) : null;
			String text = player == null ? line : parts[1];
			if (player == null || text.startsWith("/")) {
				CommandSender sender = player == null ? console : player;
				String[] words = text.replaceFirst("^/", "").trim().split(" +");
				PluginCommand command = plugin.getCommand(words[0]);
				if (command == null) {
					sender.sendMessage("Unknown command");
				} else {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			} else {
				// The chat event runs here on the reading thread before the broadcast, unlike
				// Bukkit, which usually fires it asynchronously.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
				}
			}
		}
		plugin.onDisable();
	}
}
