// Stand-in for the Bukkit API: a YAML configuration through SnakeYAML. A dotted key is a nested
// section; options() gives the configuration itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;
	private String header;

	public FileConfiguration options() {
		return this;
	}

	/** With true, save adds the defaults missing from the values. */
	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void header(String header) {
		this.header = header;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Object value = get(path, true);
		return value == null ? null : value.toString();
	}

	/**
	 * A loaded value that is not a Boolean gives false here, unlike Bukkit, which then falls back
	 * to the default's Boolean.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path, true));
	}

	/** The loaded value, else (with orDefault) the added default. */
	private Object get(String path, boolean orDefault) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && orDefault ? defaults.get(path) : value;
	}

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				if (get(path, false) == null) {
					Map<String, Object> section = values;
					String[] keys = path.split("\\.");
					for (int i = 0; i < keys.length - 1; i++) {
						section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
					}
					section.put(keys[keys.length - 1], value);
				}
			});
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String comment = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		Files.writeString(file.toPath(), comment + new Yaml(options).dump(values));
	}
}
