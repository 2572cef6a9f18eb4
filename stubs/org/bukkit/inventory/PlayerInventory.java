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
            int left = items[i].getType() == Material.AIR ? 0 : items[i].getAmount();
            for (int pass = 0; pass < 2 && left > 0; pass++) {
                for (int s = 0; s < slots.length && left > 0; s++) {
                    if (pass == 0 ? slots[s] != null && slots[s].getType() == items[i].getType() : slots[s] == null) {
                        if (slots[s] == null) {
                            slots[s] = new ItemStack(items[i].getType(), 0);
                        }
                        int moved = Math.min(left, MAX_STACK - slots[s].getAmount());
                        slots[s].setAmount(slots[s].getAmount() + moved);
                        left -= moved;
                    }
                }
            }
            if (left > 0) {
                leftover.put(i, new ItemStack(items[i].getType(), left));
            }
        }
        return leftover;
    }
}
