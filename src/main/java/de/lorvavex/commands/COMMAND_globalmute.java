/*
 * Toggles the server-wide chat mute through plugin.gstatus and announces each change to everyone.
 * Only players holding xycleaner.globalmutecmd can run it, and only if allowglobalmute is enabled
 * in config.yml.
 */
package de.lorvavex.commands;

import de.lorvavex.cc.GlobalMuteENUM;
import de.lorvavex.cc.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_globalmute implements CommandExecutor {

	private Main plugin;
	public COMMAND_globalmute(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The console and command blocks are rejected before the permission check.
		if (!(cs instanceof Player)) {
			cs.sendMessage(plugin.prefix + "§cThis Command is only for Players!");
			return true;
		}
		
		Player p = (Player) cs;
		
		if (!p.hasPermission("xycleaner.globalmutecmd")) {
			p.sendMessage(plugin.noPerm);
			return true;
		}
		
		if (!plugin.globalmute) {
			p.sendMessage(plugin.prefix + "§cGlobalmute is §4not §cin the §aconfig.yml §cactivated!");
			return true;
		}
		
		// Each branch returns, so a single call flips the state only once.
		if (plugin.gstatus == GlobalMuteENUM.GLOBALMUTEOFF) {
			plugin.gstatus = GlobalMuteENUM.GLOBALMUTEON;
			Bukkit.broadcastMessage(plugin.globalmuteactive);
			return true;
		}
		
		if (plugin.gstatus == GlobalMuteENUM.GLOBALMUTEON) {
			plugin.gstatus = GlobalMuteENUM.GLOBALMUTEOFF;
			Bukkit.broadcastMessage(plugin.globalmutedeactive);
			return true;
		}
		
		// Reached only if gstatus is neither value, which leaves it null.
		return true;
	}

}
