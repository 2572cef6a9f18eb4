// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    UUID getUniqueId();
}
