// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();
	void setDisplayName(String name);
	void setLore(java.util.List<String> lore);
}
