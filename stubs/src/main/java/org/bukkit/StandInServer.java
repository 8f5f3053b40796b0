// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/** The host: loads one plug-in, then plays the console lines that README.md lists. */
public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Human> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { out.println(plain(message)); }
		public boolean hasPermission(String name) { return true; }
	};
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) { this.out = out; }

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	public void load(File jarOrFolder) throws Exception { plugin = JavaPlugin.load(this, jarOrFolder); }

	public void handle(String line) {
		String[] w = line.trim().split(" +");
		if (w.length > 1 && w[1].startsWith("/")) player(w[0]).performCommand(line.substring(line.indexOf('/') + 1));
		else if (w[0].equals("join")) announce(callEvent(new PlayerJoinEvent(w[1] + " joined the game")).getJoinMessage());
		else if (w[0].equals("quit")) announce(callEvent(new PlayerQuitEvent(w[1] + " left the game")).getQuitMessage());
		else if (w[0].equals("op")) player(w[1]).op = true;
		else if (w[0].equals("click")) click(w[1], Integer.parseInt(w[2]));
		else dispatch(console, line);
	}

	/** Clicks a raw slot of the open menu; slots past it are the player's own, empty inventory. */
	public InventoryClickEvent click(String name, int slot) {
		InventoryView view = player(name).view;
		ItemStack[] items = ((Menu) view.getTopInventory()).items;
		ItemStack item = slot < items.length ? items[slot] : null;
		InventoryClickEvent event = callEvent(new InventoryClickEvent(view, item));
		if (!event.isCancelled() && item != null) {
			items[slot] = null;
			out.println(name + " took " + item.getType());
		}
		return event;
	}

	public PluginManager getPluginManager() { return this; }
	/**
	 * The owning plug-in is ignored here, and handlers run in registration order. Bukkit ties each
	 * listener to its plug-in and orders handlers by priority.
	 */
	public void registerEvents(Listener listener, Plugin owner) { listeners.add(listener); }

	private <E> E callEvent(E event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A throwing handler ends the whole call here and later handlers don't
						// run. Bukkit logs the error and goes on to the remaining handlers.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
		return event;
	}

	private boolean dispatch(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(w[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	private void announce(String message) {
		if (message != null && !message.isEmpty()) out.println(message);
	}

	private Human player(String name) { return players.computeIfAbsent(name, Human::new); }
	private static String plain(String text) { return text.replaceAll("\u00a7.", ""); }

	static class Menu implements Inventory {
		final String title;
		final ItemStack[] items;

		Menu(int size, String title) {
			this.title = title;
			items = new ItemStack[size];
		}

		public void setItem(int index, ItemStack item) { items[index] = item; }
	}

	/** A player; an operator holds every permission. */
	private class Human implements Player {
		private final String name;
		private boolean op;
		private InventoryView view;

		Human(String name) { this.name = name; }

		public void sendMessage(String message) { out.println("[" + name + "] " + plain(message)); }

		public boolean hasPermission(String permission) { return op; }
		public boolean performCommand(String command) { return dispatch(this, command); }
		public InventoryView getOpenInventory() { return view; }

		public InventoryView openInventory(Inventory inventory) {
			Menu menu = (Menu) inventory;
			out.println(name + " opened \"" + menu.title + "\"");
			for (int slot = 0; slot < menu.items.length; slot++) {
				if (menu.items[slot] != null) out.println("  " + slot + " " + menu.items[slot].getType() + " " + plain(menu.items[slot].getItemMeta().getDisplayName()));
			}
			return view = new InventoryView(this, menu, menu.title);
		}

		public void closeInventory() {
			if (view != null) out.println(name + " closed \"" + view.getTitle() + "\"");
			view = null;
		}
	}
}
