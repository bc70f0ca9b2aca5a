package me.brarenor.mcbg.commands;

import me.brarenor.mcbg.BuildingGadgets;
import me.brarenor.mcbg.utils.ItemStackBuilder;
import me.brarenor.mcbg.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /itembuilder; always returns true, so Bukkit never prints the usage line itself.
 */
public class CommandItembuilder implements CommandExecutor {

    /**
     * Captured once at construction; null if built before the plugin set its instance.
     */
    private BuildingGadgets plugin = BuildingGadgets.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Check if the sender was a Player - Console unsupported
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;
        ItemStack item = player.getItemInHand();

        // Check if the Player has the correct permission
        if (!player.hasPermission("buildingg.itembuilder")) {
            message(player, plugin.prefix + "&c&lYou do not have the permission to use this command!");
            return true;
        }

        // Check if the Player provided additional arguments - If no arguments, throw /itembuilder help
        if (args.length == 0) {
            // No arguments shows help before the empty-hand check, so this works with nothing
            // held.
            player.sendMessage(getHelp());
            return true;
        }

        // Check if the Player isn't actually holding an item in his hand do an action
        if (item.getType() == Material.AIR) {
            message(player, plugin.prefix + "&c&lPlease take an actual item in your hand.");
            return true;
        }

        // Check if the Player has only provided 1 argument (for improved flexibility)
        if (args.length == 1) {
            // If so, throw /itembuilder help
            player.sendMessage(getHelp());
        }

        // If the argument length is two (name or amount)
        if (args.length == 2) {
            // Checks if the command to set the name was used!
            if (args[0].equalsIgnoreCase("name") || args[0].equalsIgnoreCase("n")) {
                // Arguments are split on spaces, so underscores stand in for them, e.g.
                // "&aMy_Sword" becomes "§aMy Sword".
                String name = args[1];

                // Replaces all _ with a single space
                name = name.replaceAll("_", " ");

                // &1 --> §1, &2 --> §2 ... 
                name = ChatColor.translateAlternateColorCodes('&', name);

                player.setItemInHand(new ItemStackBuilder(item).withName(name).build());

                message(player, plugin.prefix + "Changed the name of your item to &f" + name + " &7&l.");
            }

            // Checks if the command to set the amount was used!
            if (args[0].equalsIgnoreCase("amount") || args[0].equalsIgnoreCase("a")) {
                // Any int value is applied as given, e.g. 0 or 200, with no range check here.
                String amountString = args[1];

                // Checks if the amount they provided is an integer
                if (tryParseInt(amountString)) {
                    // Parse the amount to an integer instead of a string
                    int amount = Integer.parseInt(amountString);

                    // Set the actual amount in the Player's hand
                    player.getItemInHand().setAmount(amount);

                    message(player, plugin.prefix + "Changed the amount of your item to &9&l" + amount + " &7&l.");
                } else {
                    message(player, plugin.prefix + "&c&lInteger expected. String '" + amountString + "' given.");
                }
            }
        }

        // More than two arguments shows help; two arguments with an unknown first word send
        // nothing.
        if (args.length > 2) {
            player.sendMessage(getHelp());
        }
        
        return true;
    }
    
    // A pretty interesting function. Checks if a specific string is a number
    public static boolean tryParseInt(String value) {
        // True only for what Integer.parseInt accepts: "+5" and "-3" pass, while "2147483648"
        // overflows int and fails, as does null.
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
    
    // Function to send a Player a message with auto &-conversion
    private void message(Player p, String msg) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }

    // The command's help
    private String[] getHelp() {
        // The prefix opens and closes the help block.
        return new String[]{
            Utils.color(plugin.prefix),
            Utils.color("&b&lUse this command to customize the item in you hand"),
            Utils.color("&9&l- /ib n name &b&lNames your item"),
            Utils.color("&9&l- /ib a amount &b&lSets the amount of you item"),
            Utils.color(plugin.prefix)};
    }

}
