package me.brarenor.mcbg.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack step by step; names and lore lines get their & colour codes translated.
 */
public class ItemStackBuilder {

    private final ItemStack item;
    // getItemMeta() hands out a copy, so it is written back in build()
    private final ItemMeta meta;

    public ItemStackBuilder(Material material) {
        this(new ItemStack(material));
    }

    // Keeps the item's type, amount, lore and enchantments
    public ItemStackBuilder(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public ItemStackBuilder withName(String name) {
        meta.setDisplayName(Utils.color(name));
        return this;
    }

    // Each call appends one lore line
    public ItemStackBuilder withLore(String line) {
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
        lore.add(Utils.color(line));
        meta.setLore(lore);
        return this;
    }

    // Level 1, whatever the item's type
    public ItemStackBuilder withEnchantment(Enchantment enchantment) {
        meta.addEnchant(enchantment, 1, true);
        return this;
    }

    public ItemStackBuilder withItemFlag(ItemFlag flag) {
        meta.addItemFlags(flag);
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
