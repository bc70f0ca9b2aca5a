// Stand-in for the Minecraft server (a host program, not rebuilt): loads the plug-in from plugin.yml,
// binds its commands, holds the online players and fires events to the listeners. main() lets one
// player type commands and actions on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final JavaPlugin plugin;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    // Creates the main class that plugin.yml names, binds the declared commands and aliases, enables it
    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        // Each new server replaces the static one, so every test gets its own. Bukkit's setServer
        // instead throws once a server has been set.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Command command = new Command();
            commands.put(entry.getKey(), command);
            for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", Collections.emptyList())) {
                commands.put(alias, command);
            }
        }
        plugin.onEnable();
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name);
        player.op = op;
        players.put(name.toLowerCase(), player);
        return player;
    }

    /**
     * This matches only the whole name, ignoring case. Bukkit's getPlayer also accepts a unique
     * name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // Runs "name arg1 arg2 ..." as the sender's command
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Player player = server.join("Steve", true);
        Player other = server.join("Alex", false);
        ItemFrame frame = new ItemFrame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "hold":
                        player.setItemInHand(new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                        break;
                    case "take":
                        ItemStack held = player.getItemInHand();
                        player.setItemInHand(player.getInventory().contents.remove(Integer.parseInt(words[1]) - 1));
                        if (held.getType() != Material.AIR) {
                            player.getInventory().addItem(held);
                        }
                        break;
                    case "use":
                        server.pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                        break;
                    case "place":
                        Block block = new Block(player.getItemInHand().getType());
                        server.pluginManager.callEvent(new BlockPlaceEvent(block, player));
                        System.out.println("Placed block: " + block.getType() + ":" + block.getData());
                        break;
                    case "frame":
                        server.pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, frame));
                        System.out.println("Item frame: " + frame.getItem() + ", rotation " + frame.getRotation());
                        break;
                    default:
                        player.chat(line);
                }
            } catch (Exception e) {
                System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
            }
            System.out.println("Hand: " + player.getItemInHand());
            System.out.println("Inventory: " + player.getInventory().contents);
            System.out.println("Effects: " + player.getName() + " " + player.effects + ", " + other.getName() + " " + other.effects);
        }
        server.plugin.onDisable();
    }
}
