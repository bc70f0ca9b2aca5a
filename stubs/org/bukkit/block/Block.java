// Stand-in for the Bukkit API (not the real library): a block with its type and legacy data value.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type;
    private byte data;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data, boolean applyPhysics) {
        this.data = data;
    }
}
