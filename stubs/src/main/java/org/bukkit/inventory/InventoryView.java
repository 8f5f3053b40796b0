// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Unlike Bukkit's abstract view, this stub only stores fixed values.
 */
public class InventoryView {
	private final HumanEntity player;
	private final Inventory top;
	private final String title;

	public InventoryView(HumanEntity player, Inventory top, String title) {
		this.player = player;
		this.top = top;
		this.title = title;
	}

	public HumanEntity getPlayer() { return player; }
	public Inventory getTopInventory() { return top; }
	public String getTitle() { return title; }
	public void close() { player.closeInventory(); }
}
