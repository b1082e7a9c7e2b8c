// Stand-in for the action-bar plug-in: an action bar prints as "[Name action bar] text".
package com.connorlinfoot.bountifulapi;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;

public class BountifulAPI {

	public static void sendActionBar(Player player, String message, int duration) {
		System.out.println("[" + player.getName() + " action bar] " + message);
	}

	public static void sendActionBarToAllPlayers(String message, int duration) {
		StandInServer.players.values().forEach(player -> sendActionBar(player, message, duration));
	}
}
