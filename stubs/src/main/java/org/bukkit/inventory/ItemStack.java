// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta = new ItemMeta() {
		private String name;
		private List<String> lore;

		public String getDisplayName() { return name; }
		public void setDisplayName(String name) { this.name = name; }
		public void setLore(List<String> lore) { this.lore = lore; }
	};

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }
	/**
	 * Returns the stored meta itself, so edits show without setItemMeta. Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }
}
