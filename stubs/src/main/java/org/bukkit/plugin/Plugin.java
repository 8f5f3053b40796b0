// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

public interface Plugin {
	org.bukkit.configuration.file.FileConfiguration getConfig();
	void saveConfig();
	void reloadConfig();
}
