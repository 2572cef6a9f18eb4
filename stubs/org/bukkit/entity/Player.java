// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player; it has permissions when op, and keeps its inventory while offline. */
public class Player extends CommandSender implements OfflinePlayer {

    private final PlayerInventory inventory = new PlayerInventory();
    private final World world;

    public Player(String name, World world) {
        super(name, false);
        this.world = world;
    }

    /** As on an offline-mode server, the UUID is derived from the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, 0, 64, 0);
    }
}
