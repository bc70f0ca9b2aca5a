package me.brarenor.mcbg.utils;

import net.md_5.bungee.api.ChatColor;

/**
 * Helpers shared by the commands.
 */
public class Utils {

    // Translates & colour codes: &1 --> §1, &2 --> §2 ...
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
