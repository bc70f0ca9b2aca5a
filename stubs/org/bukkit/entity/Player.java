// Stand-in for the Bukkit API (not the real library): an online player of the stand-in Server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
    // An op has every permission
    public boolean op;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private ItemStack hand = new ItemStack(Material.AIR);

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public ItemStack getItemInHand() {
        return hand;
    }

    public void setItemInHand(ItemStack item) {
        hand = item;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    /**
     * Only the type is kept here; duration, amplifier and force are ignored, so the effect never
     * expires, unlike in Bukkit.
     */
    public void addPotionEffect(PotionEffect effect, boolean force) {
        effects.add(effect.getType());
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public void sendMessage(String[] lines) {
        for (String line : lines) {
            sendMessage(line);
        }
    }

    // Text that starts with / runs as this player's command; other text is said as chat
    public void chat(String text) {
        if (text.startsWith("/")) {
            Bukkit.getServer().dispatchCommand(this, text.substring(1));
        } else {
            System.out.println("<" + name + "> " + text);
        }
    }
}
