// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots; the main hand is the first hotbar slot. */
public class PlayerInventory {

    private static final int MAX_STACK = 64;
    private final ItemStack[] slots = new ItemStack[36];

    /** The held stack itself, or an AIR stack for an empty hand. */
    public ItemStack getItemInMainHand() {
        return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0];
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** Fills partial stacks, then empty slots, with copies; returns what did not fit by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            Material type = items[i].getType();
            int left = type == Material.AIR ? 0 : items[i].getAmount();
            for (ItemStack slot : slots) {
                if (slot != null && slot.getType() == type) {
                    left = fill(slot, left);
                }
            }
            for (int s = 0; s < slots.length && left > 0; s++) {
                if (slots[s] == null) {
                    slots[s] = new ItemStack(type, 0);
                    left = fill(slots[s], left);
                }
            }
            if (left > 0) {
                leftover.put(i, new ItemStack(type, left));
            }
        }
        return leftover;
    }

    /** Moves up to left items into the slot's stack; returns how many are still left. */
    private static int fill(ItemStack slot, int left) {
        int moved = Math.min(left, MAX_STACK - slot.getAmount());
        slot.setAmount(slot.getAmount() + moved);
        return left - moved;
    }
}
