// Stand-in for the Bukkit API (not the real library): an item frame's rotation, in eighths of a turn clockwise.
package org.bukkit;

public enum Rotation {
    NONE, CLOCKWISE_45, CLOCKWISE, CLOCKWISE_135, FLIPPED, FLIPPED_45, COUNTER_CLOCKWISE, COUNTER_CLOCKWISE_45;

    public Rotation rotateCounterClockwise() {
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
