// Stand-in for the Bukkit API, not the real one
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Values read from YAML, looked up by dotted paths into nested maps; a value that is absent
 * falls back to the defaults
 */
public class FileConfiguration {

	private final Object values;
	private final FileConfiguration defaults;

	public FileConfiguration(Object values, FileConfiguration defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	private List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : Collections.emptyList();
	}

	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		// Any element becomes text here; Bukkit keeps only strings and primitive wrappers.
		for (Object value : getList(path))
			list.add(value.toString());
		return list;
	}
}
