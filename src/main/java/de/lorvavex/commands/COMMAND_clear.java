/*
 * Runs /multiclean and /singleclean, which push old chat out of view by sending 100 blank lines.
 * Multiclean does this for everyone, while singleclean does it for one named online player. Both
 * commands check a permission first, and both read the loaded settings and messages from Main.
 */
package de.lorvavex.commands;

import com.connorlinfoot.bountifulapi.BountifulAPI;

import de.lorvavex.cc.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class COMMAND_clear implements CommandExecutor {

	private Main plugin;
	public COMMAND_clear(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Branches on the registered command name, not the alias the user typed.
		if (cmd.getName().equalsIgnoreCase("multiclean")) {
			if (!cs.hasPermission("xycleaner.multiclean")) {
				cs.sendMessage(plugin.noPerm);
				return true;
			}
			
			// Gated by allowmulticlean from config.yml.
			if (!plugin.multiclear) {
				cs.sendMessage(plugin.prefix + "§cMulticlean is §4not §cin the §aconfig.yml §cactivated!");
				return true;
			}
			
			// Runs 100 times; each blank line scrolls older chat further up.
			for(int i = 0; i != 100; i++) {
				Bukkit.broadcastMessage(" ");
			}
			
			if (plugin.actionbar) {
				BountifulAPI.sendActionBarToAllPlayers(plugin.msgmulticlean, 100);
			}
			// Chat confirmation is always broadcast, with or without the action bar.
			Bukkit.broadcastMessage(plugin.msgmulticlean);
		}
		if (cmd.getName().equalsIgnoreCase("singleclean")) {
			if (!cs.hasPermission("xycleaner.singleclean")) {
				cs.sendMessage(plugin.noPerm);
				return true;
			}
			// Any argument count other than one falls through to the usage line.
			if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					cs.sendMessage("§cThis player is §4not §conline!");
					return true;
				}
				cs.sendMessage("§cYou cleared the Chat of §4" + target.getName());
				
				for(int i = 0; i != 100; i++) {
					target.sendMessage(" ");
				}
				
				// When the action bar is enabled, the target sees only the action bar text and no
				// chat confirmation.
				if (plugin.actionbar) {
					BountifulAPI.sendActionBar(target, plugin.msgselfclean, 100);
					return true;
				}
				
				target.sendMessage(plugin.msgselfclean);
				return true;
			}
			cs.sendMessage(plugin.prefix + "§c/singleclean <Name>");
		}
		// Always true, so Bukkit never prints the command's own usage text.
		return true;
	}

}
