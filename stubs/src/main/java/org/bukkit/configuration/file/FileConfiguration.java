// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.*;

/** The config's keys and values; JavaPlugin reads and writes them as YAML. */
public class FileConfiguration {
	public final Map<String, Object> values = new LinkedHashMap<>();

	public void set(String path, Object value) { values.put(path, value); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
