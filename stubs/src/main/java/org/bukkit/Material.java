// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material { GREEN_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, YELLOW_STAINED_GLASS_PANE, NETHER_STAR }
