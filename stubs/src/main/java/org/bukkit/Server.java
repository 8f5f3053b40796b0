// Stand-in for the Bukkit server API.
package org.bukkit;

public interface Server { org.bukkit.plugin.PluginManager getPluginManager(); }
