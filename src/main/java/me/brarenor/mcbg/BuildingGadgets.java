/*
 * Bukkit plugin entry point that wires up the gadget commands and listeners. On enable it stores
 * itself in a static field, then attaches an executor to each of four commands and registers three
 * event listeners. On disable it clears that field. The command executors take the plugin from
 * getInstance while they are being constructed.
 */
package me.brarenor.mcbg;

import me.brarenor.mcbg.commands.CommandItembuilder;
import me.brarenor.mcbg.commands.CommandNightvision;
import me.brarenor.mcbg.commands.CommandSuperblock;
import me.brarenor.mcbg.commands.CommandSupertool;
import me.brarenor.mcbg.listeners.ItemFrameMagic;
import me.brarenor.mcbg.listeners.SuperblockMagic;
import me.brarenor.mcbg.listeners.SupertoolMagic;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildingGadgets extends JavaPlugin {

    // The BuildingGadgets Class Instance
    private static BuildingGadgets instance;
    
    // The prefix for the plugin's messages
    public String prefix = "§b§l[§9§lBG§b§l] §7§l";

    /**
     * The instance is assigned before registerCommands because each executor's field initializer
     * calls getInstance; reversing the order would leave their plugin field null.
     */
    @Override
    public void onEnable() {
        // Set the plugin instance
        instance = this;
        // Load the plugin content
        this.registerCommands();
        this.registerListeners();

        System.out.println();
        System.out.println("[BuildingGadgets] Loaded.");
        System.out.println();
    }

    @Override
    public void onDisable() {
        // Clear the plugin instance
        instance = null;
        
        System.out.println();
        System.out.println("[BuildingGadgets] Unloaded.");
        System.out.println();
    }
    
    private void registerCommands() {
        // getCommand only finds commands declared in the plugin's descriptor, so each of these
        // four names must be listed there.
        this.getCommand("itembuilder").setExecutor(new CommandItembuilder());
        this.getCommand("superblock").setExecutor(new CommandSuperblock());
        this.getCommand("supertool").setExecutor(new CommandSupertool());
        this.getCommand("nightvision").setExecutor(new CommandNightvision());
    }
    
    private void registerListeners() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new ItemFrameMagic(), this);
        pm.registerEvents(new SuperblockMagic(), this);
        pm.registerEvents(new SupertoolMagic(), this);
    }

    // Plugin Object Instance
    public static BuildingGadgets getInstance() {
        // Returns null before onEnable runs and after onDisable.
        return instance;
    }
}
