// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private Server server;
	private URLClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	/** Reads plugin.yml from a jar or classes folder, creates the main class and enables it. */
	public static JavaPlugin load(Server server, File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.loader = loader;
		plugin.configFile = new File(new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name")), "config.yml");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand());
		}
		LOADED.put(plugin.getClass(), plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Returns null for a class that was never loaded, where Bukkit throws.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(LOADED.get(clazz)); }

	public void onEnable() {}
	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			configFile.getParentFile().mkdirs();
			Files.writeString(configFile.toPath(), new Yaml(options).dump(getConfig().values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Holds only what the file contains, with no defaults from the jar's config.yml, so a missing
	 * key reads as null or false. Bukkit fills such keys from the bundled defaults.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try (InputStream in = new FileInputStream(configFile)) {
			Map<String, Object> values = new Yaml().load(in);
			if (values != null) config.values.putAll(values);
		} catch (FileNotFoundException e) {
			// no config yet: an empty one
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
