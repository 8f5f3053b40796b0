/*
 * Re-reads the plugin's config file from disk for senders holding custommsg.admin, so edits made
 * to the file take effect. Senders without the permission get no reply at all.
 */
package commands;

import me.kvlike.joinquitmessage.JoinQuitMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class messagereload implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("custommsg.admin")) {
			Plugin plugin = JoinQuitMessage.getPlugin(JoinQuitMessage.class);
			plugin.reloadConfig();
			
			sender.sendMessage(ChatColor.YELLOW+"Reload complete.");
		}
		return true;
	}
}
