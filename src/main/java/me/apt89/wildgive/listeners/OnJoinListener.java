/*
 * On join, delivers items stored for the player in the Items config: each entry under the player's
 * UUID is deserialized, added to the inventory, removed from the config, and the file saved, so a
 * later join does not give it again.
 */
package me.apt89.wildgive.listeners;

import java.io.IOException;

import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.util.ItemHandler;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class OnJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        String puuid = player.getUniqueId().toString();

        // The UUID string is the section key, and players with no pending section are skipped.
        if (Items.get().config.contains(puuid)) {
            ConfigurationSection cs = Items.get().config.getConfigurationSection(puuid);
            for (String k : cs.getKeys(false)) {
                ItemStack item = ItemHandler.deserialize(cs.getString(k));
                // What does not fit is dropped at the player's feet, as giveall does, since the
                // entry is removed below.
                for (ItemStack left : player.getInventory().addItem(item).values()) {
                    player.getWorld().dropItem(player.getLocation(), left);
                }
                // Setting the path to null removes this key from the config.
                Items.get().config.set(puuid + "." + k, null);
                try {
                    // The file is saved after each item, so items already given stay removed even
                    // if a later save fails.
                    Items.get().config.save(Items.get().file);
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
