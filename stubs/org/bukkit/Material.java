// Stand-in for the Bukkit API (not the real library): a few materials with their legacy numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), GLASS(20), WOOL(35), DIAMOND_SWORD(276), STICK(280);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    // Legacy ids below 256 are blocks, AIR included
    public boolean isBlock() {
        return id < 256;
    }
}
