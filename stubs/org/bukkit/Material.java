// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, OAK_LOG, APPLE, BREAD, DIAMOND, DIAMOND_SWORD
}
