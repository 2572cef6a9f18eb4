package me.apt89.wildgive.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import me.apt89.wildgive.config.Items;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Turns items into Base64 text for items.yml and back, and queues items for players who are not
 * online.
 */
public class ItemHandler {

    public static String serialize(ItemStack item) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            out.writeObject(item);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to serialize item", e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static ItemStack deserialize(String item64) {
        try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(item64)))) {
            return (ItemStack) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Unable to deserialize item", e);
        }
    }

    /**
     * Stores the item as a new entry under the player's UUID, which OnJoinListener hands over and
     * clears on the next join.
     */
    public static void addItem(String uuid, ItemStack item) {
        int entry = 0;
        while (Items.get().config.contains(uuid + "." + entry)) {
            entry++;
        }
        Items.get().config.set(uuid + "." + entry, serialize(item));
        try {
            Items.get().config.save(Items.get().file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
