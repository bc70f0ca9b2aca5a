// Stand-in for the Bukkit API (not the real library).
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION
}
