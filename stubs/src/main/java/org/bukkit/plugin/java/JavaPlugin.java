// Stand-in for the Bukkit API: a plug-in's main class, described by plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command declared under that name in plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}
}
