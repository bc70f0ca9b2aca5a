package me.brarenor.mcbg.commands;

import me.brarenor.mcbg.BuildingGadgets;
import me.brarenor.mcbg.utils.ItemStackBuilder;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

/**
 * Gives a glass superblock whose name and lore record the chosen numeric item ID and data value.
 */
public class CommandSuperblock implements CommandExecutor {
    
    /**
     * The help field below reads plugin.prefix during construction, so the instance must already
     * be set.
     */
    private BuildingGadgets plugin = BuildingGadgets.getInstance();
    
    // This command's help (only loaded once)
    private String[] help = new String[]{plugin.prefix + "Create a Superblock to be replaced by any ID", "&9&l/superblock [id:data]"};

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Check if the sender was a Player - Console unsupported
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;

        // Check if the Player has the correct permission
        if (!player.hasPermission("buildingg.superblock")) {
            message(player, plugin.prefix + "&c&lYou do not have the permission to use this command!");
            return true;
        }

        // If the argument length is one (Item ID or Item ID and Item Data)
        if (args.length == 1) {
            String arg = args[0];
            String[] rawID;

            // If there's the Data available in the Argument, get the Item ID and the Item Data
            if (arg.contains(":")) {
                // "35:14" gives ["35", "14"]; "35:" gives ["35"] because split drops trailing
                // empties, and "1:2:3" gives three parts; both are rejected below.
                rawID = arg.split(":");
            } else {
                // Else set the Item Data to 0 and fill the other index up with the argument
                rawID = new String[]{arg, "0"};
            }

            // Check if the Item ID and Item Data is an integer, if it's not: Do something
            if (rawID.length != 2 || !tryParseInt(rawID[0]) || !tryParseInt(rawID[1])) {
                message(player, plugin.prefix + "&c&lItem ID expected. String &6" + arg + " &c&lgiven.");
                return true;
            } else {
                // The Item ID/w Item Data is an integer, good!
                int id = Integer.parseInt(rawID[0]);
                // Data is not range-checked and is only written into the name and lore as
                // TYPE:data; the glass item never carries it.
                int data = Integer.parseInt(rawID[1]);

                // Construct the material by ID
                ItemStack item;
                try {
                    // Any exception from the numeric lookup falls back to AIR, so the superblock
                    // is then labelled AIR:data.
                    item = new ItemStack(id);

                } catch (Exception ex) {
                    item = new ItemStack(Material.AIR);
                }

                // Build the Superblock ItemStack
                ItemStack superblock = new ItemStackBuilder(Material.GLASS)
                        .withName("&9&lSuper Block &7&o" + item.getType().name() + ":" + data)
                        .withLore("&7&o" + item.getType().name() + ":" + data)
                        .withLore("&7&osuperblock")
                        .withEnchantment(Enchantment.ARROW_INFINITE)
                        .withItemFlag(ItemFlag.HIDE_ENCHANTS)
                        .build();

                // Adds a Superblock to the Player's inventory
                player.getInventory().addItem(superblock);

                // addItem returns what did not fit and that is ignored, so with a full inventory
                // this message is sent but nothing is given.
                message(player, plugin.prefix + "You were given a &9Superblock &7&lfor item &9&o" + item.getType().name() + ":" + data);
            }
        } else {
            message(player, help);
        }
        
        return true;
    }
    
    // A pretty interesting function. Checks if a specific string is a number
    public static boolean tryParseInt(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    private void message(Player p, String msg) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }

    /**
     * Each line is colour-translated and sent as its own message.
     */
    private void message(Player p, String[] msg) {
        for (int i = 0; i < msg.length; i++) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg[i]));
        }
    }

}
