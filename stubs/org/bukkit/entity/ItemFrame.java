// Stand-in for the Bukkit API (not the real library): an item frame, holding one item, or AIR when empty.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.inventory.ItemStack;

public class ItemFrame {

    private ItemStack item = new ItemStack(Material.AIR);
    private Rotation rotation = Rotation.NONE;

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item.clone();
        this.item.setAmount(1);
    }

    public Rotation getRotation() {
        return rotation;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }
}
