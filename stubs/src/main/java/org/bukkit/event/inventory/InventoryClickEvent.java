// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	private final InventoryView view;
	private final ItemStack item;
	private boolean cancelled;

	/**
	 * Takes the clicked item directly, with no slot, slot type, click type or action, all of which
	 * Bukkit's constructor requires.
	 */
	public InventoryClickEvent(InventoryView view, ItemStack item) {
		this.view = view;
		this.item = item;
	}

	public HumanEntity getWhoClicked() { return view.getPlayer(); }
	public InventoryView getView() { return view; }
	public ItemStack getCurrentItem() { return item; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
