// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

public class PlayerQuitEvent {
	private String message;

	public PlayerQuitEvent(String message) { this.message = message; }

	public String getQuitMessage() { return message; }
	public void setQuitMessage(String message) { this.message = message; }
}
