package me.kvlike.joinquitmessage;

import commands.CustomMessageCommand;
import commands.messagereload;
import commands.setmessage;
import events.onInventoryClickEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers the commands and the menu listener, and shows the custom messages that they set.
 */
public class JoinQuitMessage extends JavaPlugin implements Listener{
	@Override
	public void onEnable() {
		saveDefaultConfig();
		// "custommessage" is also the command that the menus' "Go back" button runs.
		getCommand("custommessage").setExecutor(new CustomMessageCommand());
		getCommand("setmessage").setExecutor(new setmessage());
		getCommand("messagereload").setExecutor(new messagereload());
		getServer().getPluginManager().registerEvents(new onInventoryClickEvent(), this);
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		if (getConfig().getBoolean("enable-join-message")) {
			event.setJoinMessage(getConfig().getString("join-message"));
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		if (getConfig().getBoolean("enable-quit-message")) {
			event.setQuitMessage(getConfig().getString("quit-message"));
		}
	}
}
