// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity extends org.bukkit.command.CommandSender, InventoryHolder {
	InventoryView openInventory(Inventory inventory);
	InventoryView getOpenInventory();
	void closeInventory();
}
