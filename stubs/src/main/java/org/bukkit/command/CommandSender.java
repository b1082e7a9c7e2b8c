// Stand-in for the Bukkit API: who runs a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	/** The console and operators have every permission, other players none. */
	boolean hasPermission(String permission);
}
