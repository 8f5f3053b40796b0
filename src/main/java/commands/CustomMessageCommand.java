/*
 * Handles the command that opens a nine-slot chest menu with a green join pane in slot 3 and a red
 * quit pane in slot 5. The menu title, pane materials and coloured names are what the click
 * listener matches on, so they must stay in step with its checks.
 */
package commands;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomMessageCommand implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders, such as the console, are refused because an inventory can only be
		// opened for a player.
		if (sender instanceof Player) {
			if (sender.hasPermission("custommsg.admin")) {
				Player player = (Player)sender;
				
				// This title must equal, ignoring case, the one the click listener compares
				// against, or clicks in this menu are neither handled nor cancelled.
				final Inventory gui = Bukkit.createInventory(player, 9, "Custom Join and Quit Message GUI");
				
				ItemStack join = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
				ItemMeta joinmeta = join.getItemMeta();
				joinmeta.setDisplayName(ChatColor.GREEN+"Join message settings");
				ArrayList<String> joinlore = new ArrayList<String>();
				joinlore.add(ChatColor.DARK_PURPLE+"Click to open join message settings menu.");
				joinmeta.setLore(joinlore);
				join.setItemMeta(joinmeta);
				
				ItemStack quit = new ItemStack(Material.RED_STAINED_GLASS_PANE);
				ItemMeta quitmeta = quit.getItemMeta();
				quitmeta.setDisplayName(ChatColor.RED+"Quit message settings");
				ArrayList<String> quitlore = new ArrayList<String>();
				quitlore.add(ChatColor.DARK_PURPLE+"Click to open quit message settings menu.");
				quitmeta.setLore(quitlore);
				quit.setItemMeta(quitmeta);
				
				// Slot 4 between the panes stays empty; the listener cancels clicks on empty
				// slots.
				gui.setItem(3, join);
				gui.setItem(5, quit);
				
				player.openInventory(gui);
			}else {
				sender.sendMessage(ChatColor.RED+"No permission");
			}
		}else{
			sender.sendMessage(ChatColor.RED+"This command opens a GUI, so only players can execute it.");
		}
		// Returning true in every branch means Bukkit never prints the command's usage text.
		return true;
	}
}
