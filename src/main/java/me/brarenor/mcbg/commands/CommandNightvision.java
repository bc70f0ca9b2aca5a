package me.brarenor.mcbg.commands;

import me.brarenor.mcbg.BuildingGadgets;
import me.brarenor.mcbg.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Toggles an effectively endless night vision on the sender or on a named online player.
 */
public class CommandNightvision implements CommandExecutor {
    
    private BuildingGadgets plugin = BuildingGadgets.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Check if the sender was a Player - Console unsupported
        if (!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player) sender;

        // Check if the Player has the correct permission
        if (!player.hasPermission("buildingg.nightvision")) {
            message(player, plugin.prefix + "&c&lYou do not have the permission to use this command!");
            return true;
        }

        // If the Player gave one argument, treat it as the name of the target
        if (args.length == 1) {
            // Null when no online player matches; the toggle then falls back to the sender.
            Player target = Bukkit.getPlayer(args[0]);

            // The Player got the username wrong, do it for him
            if (target == null) {

                // Check if the player has Nightvision already
                if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    message(player, plugin.prefix + "Nightvisionmode for you: &4&loff");
                } else {
                    // Integer.MAX_VALUE ticks is about 3.4 years at 20 ticks per second;
                    // amplifier 0 is level I, and both flags false hide the ambient look and
                    // particles.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0, false, false), true);
                    message(player, plugin.prefix + "Nightvisionmode for you: &a&lon");
                }
            } else {

                // Check if the player has the correct permission to do Nightvision for another player
                if (!player.hasPermission("buildingg.nightvision.others")) {
                    // The others-permission is checked only when the target exists; an unknown
                    // name affects only the sender.
                    message(player, plugin.prefix + "&c&lYou do not have the permission to change the Nightvisionmode for others!");
                    return true;
                }

                // Do the same as above for the target
                if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    target.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    message(player, plugin.prefix + "Nightvisionmode for " + target.getName() + ": &4&loff");
                } else {
                    target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0, false, false), true);
                    message(player, plugin.prefix + "Nightvisionmode for " + target.getName() + ": &a&lon");
                }
            }
        } else {
            // Always true here, since this branch already excludes one argument; zero or several
            // arguments toggle the sender.
            if (args.length != 1) {
                if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                    player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                    message(player, plugin.prefix + "Nightvisionmode for you: &4&loff");
                } else {
                    player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0, false, false), true);
                    message(player, plugin.prefix + "Nightvisionmode for you: &a&lon");
                }
            }
        }
        
        return true;
    }
    
    // Function to send a Player a message with auto &-conversion
    private void message(Player p, String msg) {
        p.sendMessage(Utils.color(msg));
    }
}
