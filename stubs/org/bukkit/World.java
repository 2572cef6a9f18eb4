// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public record World(String name) {

    public void dropItem(Location location, ItemStack item) {
        System.out.println(name + ": dropped " + item + " at " + location.x() + ", " + location.y() + ", " + location.z());
    }
}
