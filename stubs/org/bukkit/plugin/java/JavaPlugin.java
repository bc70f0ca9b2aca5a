// Stand-in for the Bukkit API (not the real library): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    // The command declared in plugin.yml under that name, else null
    public Command getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }
}
