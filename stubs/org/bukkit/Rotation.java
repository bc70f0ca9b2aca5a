// Stand-in for the Bukkit API (not the real library): an item frame's rotation.
package org.bukkit;

public enum Rotation {
    NONE, COUNTER_CLOCKWISE_45
}
