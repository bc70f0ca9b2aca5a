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
 * Binds a chat command to the held non-block item, or unbinds it when run with no arguments.
 */
public class CommandSupertool implements CommandExecutor {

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
        if (!player.hasPermission("buildingg.supertool")) {
            message(player, plugin.prefix + "&c&lYou do not have the permission to use this command!");
            return true;
        }

        // If the Player takes a Block or Air in his hand, a Supertool cannot be whatsoever a Block or Air
        if (item.getType() != Material.AIR && !item.getType().isBlock()) {

            // If the length of arguments == 0, the Player added no command - Do /supertool for the Player.
            if (args.length == 0) {
                // A bound tool is recognised by its second lore line reading "supertool" once
                // colours are stripped, matching the order of the withLore calls below. Unbinding
                // replaces it with a fresh stack of that type, so the amount drops to 1 and all
                // meta is lost.
                if (item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().size() > 1
                        && ChatColor.stripColor(item.getItemMeta().getLore().get(1)).equalsIgnoreCase("supertool")) {
                    player.setItemInHand(new ItemStack(item.getType()));
                    message(player, plugin.prefix + "The command of your supertool has been removed &r&7&o(" + item.getItemMeta().getLore().get(0) + "&7&o)");
                    return true;
                }
                message(player, plugin.prefix + "Bind a command to the item you're holding");
                message(player, "&9&l/supertool [command]");
                return true;
            }

            // Get the command issued for the supertool (if there are more arguments, lucky us!)
            String command = "";
            // Arguments are joined with a trailing space, e.g. "time set day" is stored as "time
            // set day ".
            for (String arg : args) {
                command += arg + " ";
            }

            // Build the actual supertool
            player.setItemInHand(new ItemStackBuilder(item.getType())
                    .withName("&9&lSupertool &7&o/" + command)
                    .withLore("&7&o/" + command)
                    .withLore("&7&osupertool")
                    .withEnchantment(Enchantment.ARROW_INFINITE)
                    .withItemFlag(ItemFlag.HIDE_ENCHANTS)
                    .build());

            // The tool was rebuilt from the type alone, so any previous name, lore or amount is
            // gone.
            message(player, plugin.prefix + "Bound the command &9&l/" + command + " &7&lto your item.");

        } else {
            message(player, plugin.prefix + "&c&lA Supertool cannot be bound to a block or air.");
        }
        
        return true;
    }
    
    // Function to send a Player a message with auto &-conversion.
    private void message(Player p, String msg) {
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }
}
