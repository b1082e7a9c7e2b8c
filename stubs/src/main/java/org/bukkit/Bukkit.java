// Stand-in for the Bukkit API: the static view of the stand-in server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static ConsoleCommandSender getConsoleSender() {
		return StandInServer.console;
	}

	public static PluginManager getPluginManager() {
		return StandInServer.pluginManager;
	}

	/** Sends the message to every online player and the console. */
	public static void broadcastMessage(String message) {
		StandInServer.players.values().forEach(player -> player.sendMessage(message));
		StandInServer.console.sendMessage(message);
	}

	/** The online player of that name, in any case, else null. */
	public static Player getPlayer(String name) {
		return StandInServer.players.get(name.toLowerCase());
	}
}
