// Stand-in for the Bukkit API: the plugin.yml on the classpath, read once.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

	private static final Map<String, Object> yml = new Yaml().load(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml"));

	public String getMain() {
		return (String) yml.get("main");
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.get("commands");
	}
}
