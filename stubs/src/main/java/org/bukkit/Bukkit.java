// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.*;

public final class Bukkit {
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInServer.Menu(size, title);
	}
}
