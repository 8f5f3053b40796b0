/*
 * Stores a new join or quit message in the plugin config from the command arguments, then saves
 * the file and reloads it so later reads see the saved text.
 */
package commands;

import me.kvlike.joinquitmessage.JoinQuitMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.plugin.Plugin;

public class setmessage implements CommandExecutor{
	@EventHandler
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Plugin plugin = JoinQuitMessage.getPlugin(JoinQuitMessage.class);
		String newmsg = "";
		if (sender.hasPermission("custommsg.admin")) {
			if (args.length <= 1) {
				sender.sendMessage(ChatColor.RED+"Usage: "+ChatColor.YELLOW+"/setmessage <join/quit> <message>");
			}else if (args.length > 1) {
				// Each word after the first is followed by one space, the last included, so args
				// join Hello world store "Hello world " with a trailing space.
				for (int i = 1 ; i < args.length ; i++) {
					newmsg = newmsg + args[i] + " ";
				}
				// The subcommand is matched ignoring case, so JOIN works too; any other word gets
				// the usage line and nothing is saved.
				if (args[0].equalsIgnoreCase("join")) {
					plugin.getConfig().set("join-message", newmsg);
					plugin.saveConfig();
					plugin.reloadConfig();
					
					sender.sendMessage(ChatColor.YELLOW+"Updated join message.");
				}else if (args[0].equalsIgnoreCase("quit")) {
					plugin.getConfig().set("quit-message", newmsg);
					plugin.saveConfig();
					plugin.reloadConfig();
					
					sender.sendMessage(ChatColor.YELLOW+"Updated quit message.");
				}else {
					sender.sendMessage(ChatColor.RED+"Usage: "+ChatColor.YELLOW+"/setmessage <join/quit> <message>");
				}
			}
		}else {
			sender.sendMessage(ChatColor.RED+"No permission");
		}
		return true;
	}
}
