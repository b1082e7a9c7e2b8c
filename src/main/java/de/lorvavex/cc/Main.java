/*
 * Plugin entry point that holds the shared settings and message texts in public fields, which
 * FileManager fills and the commands and listener read. On enable it writes the default files,
 * loads their values, resets the mute state and registers the chat listener and the three command
 * executors.
 */
package de.lorvavex.cc;

import de.lorvavex.commands.COMMAND_clear;
import de.lorvavex.commands.COMMAND_globalmute;
import de.lorvavex.listener.ChatListener;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	//VARS
	public String prefix, msgselfclean, msgmulticlean, whenglobalmuteisactive, globalmuteactive, globalmutedeactive, noPerm;
	/**
	 * Current mute state; it is set to off on every enable and is never written to a file.
	 */
	public GlobalMuteENUM gstatus;
	public boolean multiclear, globalmute;
	private FileManager fileManager;
	public boolean actionbar;
	
	public void onDisable() {
		ConsoleCommandSender ccs = Bukkit.getConsoleSender();
		// Uses the prefix loaded at enable time.
		ccs.sendMessage(prefix + "§cPlugin §4disabled!");
		ccs.sendMessage(prefix + "§4Version: §c" + getDescription().getVersion());
	}
	
	public void onEnable() {
		this.fileManager = new FileManager(this);
		// Only returns a path; the file itself is written by setNormalConfig below.
		fileManager.createConfig();
		fileManager.setNormalConfig();
		// Must follow setNormalConfig so the prefix key exists when it is read.
		fileManager.setConfigData();
		fileManager.createMessages();
		fileManager.setNormalMessages();
		// Must follow setConfigData because the messages embed plugin.prefix.
		fileManager.setMessageDatas();
		
		this.gstatus = GlobalMuteENUM.GLOBALMUTEOFF;
		
		Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
		
		// Each name must be declared in the plugin's command descriptor, since getCommand returns
		// null otherwise.
		getCommand("singleclean").setExecutor(new COMMAND_clear(this));
		getCommand("multiclean").setExecutor(new COMMAND_clear(this));
		getCommand("globalmute").setExecutor(new COMMAND_globalmute(this));
		
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(prefix + "§cPlugin by §aExampleDev!");
		console.sendMessage(prefix + "§cVersion: §4" + getDescription().getVersion());
		console.sendMessage(prefix);
		// Reports whether the save in setNormalConfig actually produced the file.
		console.sendMessage(prefix + "§econfig.yml:" + (fileManager.createConfig().exists() ? " §2successfully!" : "§4error!"));
		console.sendMessage(prefix + "§emessages.yml:" + (fileManager.createMessages().exists() ? " §2successfully!" : "§4error!"));
		console.sendMessage(prefix);
		console.sendMessage(prefix + "§aThank's for choosing my plugin! §c<3");
	}
	
}
