// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), DARK_PURPLE('5'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
