// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public interface Inventory { void setItem(int index, ItemStack item); }
