// Stand-in for the Bukkit API (not the real library).
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_INFINITE
}
