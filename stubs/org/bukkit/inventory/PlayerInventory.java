// Stand-in for the Bukkit API (not the real library): a player's stacks besides the one in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    public final List<ItemStack> contents = new ArrayList<>();

    // Adds a copy of each stack
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            contents.add(item.clone());
        }
    }
}
