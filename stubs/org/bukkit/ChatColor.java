// Stand-in for the Bukkit API (not the real library): hands on to bungeecord-chat's colours.
package org.bukkit;

public final class ChatColor {

    public static String stripColor(String text) {
        return net.md_5.bungee.api.ChatColor.stripColor(text);
    }
}
