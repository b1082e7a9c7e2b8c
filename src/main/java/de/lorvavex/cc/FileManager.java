/*
 * Loads and writes the plugin's two YAML files, config.yml and messages.yml under
 * plugins/XYCleaner, and copies their values into public fields on Main. Each accessor re-reads
 * its file from disk, so every method works on a fresh configuration object. Main calls the
 * default writers before the data loaders, which guarantees the keys exist before they are read.
 * setConfigData must run before setMessageDatas, because the message loader substitutes the
 * already built plugin.prefix.
 */
package de.lorvavex.cc;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	/**
	 * Owning plugin whose public fields receive the loaded values.
	 */
	private Main plugin;
	public FileManager(Main plugin) {
		this.plugin = plugin;
	}
	
	//CONFIG
	public File createConfig() {
		return new File("plugins/XYCleaner", "config.yml");
	}
	
	public File createMessages() {
		return new File("plugins/XYCleaner", "messages.yml");
	}
	
	/**
	 * Parses the file anew on every call, so edits made on disk are picked up the next time this
	 * is called.
	 */
	public FileConfiguration ConfigFileConfiguration() {
		return YamlConfiguration.loadConfiguration(createConfig());
	}
	
	public FileConfiguration MessageFileConfiguration() {
		return YamlConfiguration.loadConfiguration(createMessages());
	}
	
	public void setNormalConfig() {
		FileConfiguration cfg = ConfigFileConfiguration();
		// With copyDefaults on, save writes only the defaults for keys that are missing and keeps
		// values a user has already set.
		cfg.options().copyDefaults(true);
		cfg.options().header("You can change the messages in the File: messages.yml! Dont remove the *#*");
		cfg.addDefault("prefix", "&8[&aXYCleaner&8]");
		cfg.addDefault("allowmulticlean", true);
		cfg.addDefault("allowglobalmute", false);
		cfg.addDefault("actionbar", false);
		// A failed save is printed and swallowed, so enabling continues with whatever the file
		// already holds.
		try {
			cfg.save(createConfig());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same merge-and-save pattern as setNormalConfig, applied to the message texts.
	 */
	public void setNormalMessages() {
		FileConfiguration cfg = MessageFileConfiguration();
		cfg.options().copyDefaults(true);
		cfg.options().header("%PREFIX% is setted in the config.yml, here you can change the messages!");
		cfg.addDefault("message.singleclean", "%PREFIX%&cYour Chat was &4cleaned!");
		cfg.addDefault("message.multiclean", "%PREFIX%&cThe Chat of all &4Players &cwas cleaned");
		cfg.addDefault("message.globalmuteactivate", "%PREFIX%&cGlobalmute is &aactivated!");
		cfg.addDefault("message.globalmutedeactivate", "%PREFIX%&cGlobalmute is &cdeactivated!");
		cfg.addDefault("message.writewhenmuteisactive", "%PREFIX%&cYou &4can't &cwrite something at the moment!");
		cfg.addDefault("message.noPerm", "%PREFIX%&cNo Permission!");
		try {
			cfg.save(createMessages());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void setConfigData() {
		FileConfiguration cfg = ConfigFileConfiguration();
		
		// Converts & codes to section-sign codes and appends a reset plus a space, e.g.
		// "&8[&aXYCleaner&8]" becomes "§8[§aXYCleaner§8]§r ".
		plugin.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix")) + "§r ";
		plugin.multiclear = cfg.getBoolean("allowmulticlean");
		plugin.globalmute = cfg.getBoolean("allowglobalmute");
		plugin.actionbar = cfg.getBoolean("actionbar");
		
	}
	
	/**
	 * Each message is colour-translated first and then has %PREFIX% replaced, so the prefix's own
	 * colours are kept as set.
	 */
	public void setMessageDatas() {
		FileConfiguration cfg = MessageFileConfiguration();
		
		plugin.msgmulticlean = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.multiclean")).replace("%PREFIX%", plugin.prefix);
		plugin.msgselfclean = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.singleclean")).replace("%PREFIX%", plugin.prefix);
		plugin.globalmuteactive = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.globalmuteactivate")).replace("%PREFIX%", plugin.prefix);
		plugin.globalmutedeactive = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.globalmutedeactivate")).replace("%PREFIX%", plugin.prefix);
		plugin.whenglobalmuteisactive = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.writewhenmuteisactive")).replace("%PREFIX%", plugin.prefix);
		plugin.noPerm = ChatColor.translateAlternateColorCodes('&', cfg.getString("message.noPerm")).replace("%PREFIX%", plugin.prefix);
	}
	
}
