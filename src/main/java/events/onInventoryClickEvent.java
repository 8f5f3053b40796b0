/*
 * Drives the three chest menus by handling clicks according to the open view's title. The main
 * menu opens a join or quit settings submenu, and each submenu sets its enable flag in the plugin
 * config, points the player to the setmessage command, or goes back. Items are told apart by
 * material and then by coloured display name, so both must match what the building code sets.
 * Every player click in these menus, handled or not, ends cancelled so items can't be moved.
 */
package events;

import java.util.ArrayList;

import me.kvlike.joinquitmessage.JoinQuitMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class onInventoryClickEvent implements Listener{
    /**
     * Fetched once when the listener is created, by the same lookup the commands use, so config
     * writes here go to the same config they read.
     */
    Plugin plugin = JoinQuitMessage.getPlugin(JoinQuitMessage.class);
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getWhoClicked() instanceof Player) {
			Player player = (Player)event.getWhoClicked();
			// Titles are compared ignoring case against the strings passed to createInventory; any
			// view with this title takes this branch.
			if (event.getView().getTitle().equalsIgnoreCase("Custom Join and Quit Message GUI")) {
				ItemStack item = event.getCurrentItem();
				// Empty slots have no item
				if (item == null) {
					event.setCancelled(true);
					return;
				}
				ItemMeta meta = item.getItemMeta();
				Material mat = item.getType();
				
				// The material narrows the candidate and the display name, including its leading
				// colour code, confirms it; a matching material with another name does nothing but
				// is still cancelled below.
				if (mat.equals(Material.GREEN_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.GREEN+"Join message settings")) {
						// The main menu is closed before the submenu is opened for the same
						// player.
						player.getOpenInventory().close();
						final Inventory joingui = Bukkit.createInventory(player, 9, "Join message settings");
						
						ItemStack joinenable = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
						ItemMeta joinenablemeta = joinenable.getItemMeta();
						joinenablemeta.setDisplayName(ChatColor.GREEN+"Enable custom join message");
						ArrayList<String> joinenablelore = new ArrayList<String>();
						joinenablelore.add(ChatColor.DARK_PURPLE+"Click to enable custom join message.");
						joinenablemeta.setLore(joinenablelore);
						joinenable.setItemMeta(joinenablemeta);
						
						ItemStack joindisable = new ItemStack(Material.RED_STAINED_GLASS_PANE);
						ItemMeta joindisablemeta = joindisable.getItemMeta();
						joindisablemeta.setDisplayName(ChatColor.RED+"Disable custom join message");
						ArrayList<String> joindisablelore = new ArrayList<String>();
						joindisablelore.add(ChatColor.DARK_PURPLE+"Click to disable custom join message.");
						joindisablemeta.setLore(joindisablelore);
						joindisable.setItemMeta(joindisablemeta);
						
						ItemStack joinset = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
						ItemMeta joinsetmeta = joinset.getItemMeta();
						joinsetmeta.setDisplayName(ChatColor.YELLOW+"Set custom join message");
						ArrayList<String> joinsetlore = new ArrayList<String>();
						joinsetlore.add(ChatColor.DARK_PURPLE+"Click to set custom join message.");
						joinsetmeta.setLore(joinsetlore);
						joinset.setItemMeta(joinsetmeta);
						
						ItemStack back = new ItemStack(Material.NETHER_STAR);
						ItemMeta backmeta = back.getItemMeta();
						backmeta.setDisplayName(ChatColor.DARK_RED+"Go back");
						back.setItemMeta(backmeta);
						
						// Slots 0, 1 and 2 hold enable, disable and set, and slot 8 holds the back
						// star; the Join message settings branch below matches these by material
						// and name.
						joingui.setItem(0, joinenable);
						joingui.setItem(1, joindisable);
						joingui.setItem(2, joinset);
						joingui.setItem(8, back);
						
						player.openInventory(joingui);
					}
				}else if (mat.equals(Material.RED_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.RED+"Quit message settings")) {
						player.getOpenInventory().close();
						final Inventory quitgui = Bukkit.createInventory(player, 9, "Quit message settings");
						
						ItemStack quitenable = new ItemStack(Material.GREEN_STAINED_GLASS_PANE);
						ItemMeta quitenablemeta = quitenable.getItemMeta();
						quitenablemeta.setDisplayName(ChatColor.GREEN+"Enable custom quit message");
						ArrayList<String> quitenablelore = new ArrayList<String>();
						quitenablelore.add(ChatColor.DARK_PURPLE+"Click to enable custom quit message.");
						quitenablemeta.setLore(quitenablelore);
						quitenable.setItemMeta(quitenablemeta);
						
						ItemStack quitdisable = new ItemStack(Material.RED_STAINED_GLASS_PANE);
						ItemMeta quitdisablemeta = quitdisable.getItemMeta();
						quitdisablemeta.setDisplayName(ChatColor.RED+"Disable custom quit message");
						ArrayList<String> quitdisablelore = new ArrayList<String>();
						quitdisablelore.add(ChatColor.DARK_PURPLE+"Click to disable custom quit message.");
						quitdisablemeta.setLore(quitdisablelore);
						quitdisable.setItemMeta(quitdisablemeta);
						
						ItemStack quitset = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
						ItemMeta quitsetmeta = quitset.getItemMeta();
						quitsetmeta.setDisplayName(ChatColor.YELLOW+"Set custom quit message");
						ArrayList<String> quitsetlore = new ArrayList<String>();
						quitsetlore.add(ChatColor.DARK_PURPLE+"Click to set custom quit message.");
						quitsetmeta.setLore(quitsetlore);
						quitset.setItemMeta(quitsetmeta);
						
						ItemStack back = new ItemStack(Material.NETHER_STAR);
						ItemMeta backmeta = back.getItemMeta();
						backmeta.setDisplayName(ChatColor.DARK_RED+"Go back");
						back.setItemMeta(backmeta);
						
						quitgui.setItem(0, quitenable);
						quitgui.setItem(1, quitdisable);
						quitgui.setItem(2, quitset);
						quitgui.setItem(8, back);
						
						player.openInventory(quitgui);
					}
				}
				// Reached for every non-empty click in the main menu, so items stay put even when
				// no pane matched.
				event.setCancelled(true);
			}else if (event.getView().getTitle().equalsIgnoreCase("Join message settings")) {
				ItemStack item = event.getCurrentItem();
				if (item == null) {
					event.setCancelled(true);
					return;
				}
				ItemMeta meta = item.getItemMeta();
				Material mat = item.getType();
				
				if (mat.equals(Material.GREEN_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.GREEN+"Enable custom join message")) {
						// Set, save, then reload keeps the file and the loaded config in step
						// before the confirmation is sent.
						plugin.getConfig().set("enable-join-message", true);
						plugin.saveConfig();
						plugin.reloadConfig();
						
						player.sendMessage(ChatColor.GREEN+"Enabled "+ChatColor.YELLOW+"custom join message.");
					}
				}else if (mat.equals(Material.RED_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.RED+"Disable custom join message")) {
						plugin.getConfig().set("enable-join-message", false);
						plugin.saveConfig();
						plugin.reloadConfig();
						
						player.sendMessage(ChatColor.RED+"Disabled "+ChatColor.YELLOW+"custom join message.");
					}
				}else if (mat.equals(Material.YELLOW_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.YELLOW+"Set custom join message")) {
						// A message can't be typed inside a chest menu, so the player is told the
						// command to use and the menu is closed.
						player.sendMessage(ChatColor.YELLOW+"Use command: /setmessage join <message>");
						player.closeInventory();
					}
				}else if (mat.equals(Material.NETHER_STAR)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED+"Go back")) {
						// The player reruns custommessage as if typed, which rebuilds the main
						// menu; whatever that command checks applies again.
						player.closeInventory();
						player.performCommand("custommessage");
					}
				}
				event.setCancelled(true);
			}else if (event.getView().getTitle().equalsIgnoreCase("Quit message settings")) {
				ItemStack item = event.getCurrentItem();
				if (item == null) {
					event.setCancelled(true);
					return;
				}
				ItemMeta meta = item.getItemMeta();
				Material mat = item.getType();
				
				if (mat.equals(Material.GREEN_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.GREEN+"Enable custom quit message")) {
						plugin.getConfig().set("enable-quit-message", true);
						plugin.saveConfig();
						plugin.reloadConfig();
						
						player.sendMessage(ChatColor.GREEN+"Enabled "+ChatColor.YELLOW+"custom quit message.");
					}
				}else if (mat.equals(Material.RED_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.RED+"Disable custom quit message")) {
						plugin.getConfig().set("enable-quit-message", false);
						plugin.saveConfig();
						plugin.reloadConfig();
						
						player.sendMessage(ChatColor.RED+"Disabled "+ChatColor.YELLOW+"custom quit message.");
					}
				}else if (mat.equals(Material.YELLOW_STAINED_GLASS_PANE)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.YELLOW+"Set custom quit message")) {
						player.sendMessage(ChatColor.YELLOW+"Use command: /setmessage quit <message>");
						player.closeInventory();
					}
				}else if (mat.equals(Material.NETHER_STAR)) {
					if (meta.getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED+"Go back")) {
						player.closeInventory();
						player.performCommand("custommessage");
					}
				}
				// As in the other menus, the click is cancelled whatever was clicked.
				event.setCancelled(true);
			}
		}
	}
}
