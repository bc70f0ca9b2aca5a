/*
 * Covers the plug-in's four commands and its three kinds of event handling, run against the stub
 * server in the stubs folder. Each test first gets a fresh server, an op (Steve) and a player with
 * no permissions (Alex). Commands go in as chat lines, and events go out through the helpers
 * below. The tests then check the held item's meta, the inventory, the last message, potion
 * effects or item frame state. The helpers reach the server through Bukkit's static plug-in
 * manager, so they work only after load() has run.
 */
package me.brarenor.mcbg;

import static org.bukkit.potion.PotionEffectType.NIGHT_VISION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plug-in from plugin.yml on the stand-in server; players type commands, events go
 * through the plug-in manager that the listeners were registered with.
 */
public class BuildingGadgetsTest {

    /**
     * Compared with last(), so it must match the message with its colours stripped.
     */
    private static final String NO_PERMISSION = "[BG] You do not have the permission to use this command!";

    private Server server;
    // An op
    private Player steve;
    // No permissions
    private Player alex;

    @Before
    public void load() throws Exception {
        // The constructor also makes this the static Bukkit server and enables the plug-in. This
        // gives every test clean players, inventories and listeners.
        server = new Server();
        steve = server.join("Steve", true);
        alex = server.join("Alex", false);
    }

    // The last message a player got, without colours
    private static String last(Player player) {
        // The player must have received at least one message. On an empty list the index is -1 and
        // get throws.
        return ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
    }

    private static Block place(Player player) throws Exception {
        // The block starts as the held item's type, just as if it had been placed. Listeners may
        // then change its type and data, for example glass held as a 35:14 superblock becomes WOOL
        // with data 14.
        Block block = new Block(player.getItemInHand().getType());
        Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(block, player));
        return block;
    }

    private static void click(Player player, Action action) throws Exception {
        // The event carries no item; listeners read the held item from the player.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
    }

    private static PlayerInteractAtEntityEvent clickAt(Player player, Object entity) throws Exception {
        // The event is returned so the caller can see whether a listener cancelled it.
        PlayerInteractAtEntityEvent event = new PlayerInteractAtEntityEvent(player, entity);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void loadSetsTheInstanceAndUnloadClearsIt() {
        assertSame(server.plugin, BuildingGadgets.getInstance());
        // Called directly, as the server would on shutdown.
        server.plugin.onDisable();
        assertNull(BuildingGadgets.getInstance());
    }

    @Test
    public void itembuilderRenamesAndSetsTheAmountKeepingTheLore() {
        steve.setItemInHand(new ItemStack(Material.STICK));
        // Binding adds two lore lines, which the later builder commands must keep (checked below
        // as size 2).
        steve.chat("/supertool nightvision");
        steve.chat("/ib a 5");
        // The underscore becomes a space and &a becomes §a, giving "§aMy Stick".
        steve.chat("/itembuilder n &aMy_Stick");
        ItemStack item = steve.getItemInHand();
        assertEquals("\u00a7aMy Stick", item.getItemMeta().getDisplayName());
        assertEquals(5, item.getAmount());
        assertEquals(2, item.getItemMeta().getLore().size());
    }

    @Test
    public void itembuilderAnswersEmptyHandHelpAndNonNumbers() {
        steve.chat("/ib n Name");
        assertEquals("[BG] Please take an actual item in your hand.", last(steve));
        steve.setItemInHand(new ItemStack(Material.STICK));
        // No arguments, a missing value and one argument too many each get the same five-line
        // help. Messages are cleared first so only this command's lines are counted.
        for (String help : new String[] {"/ib", "/ib n", "/ib n a b"}) {
            steve.messages.clear();
            steve.chat(help);
            assertEquals(help, 5, steve.messages.size());
        }
        steve.chat("/ib a x");
        assertEquals("[BG] Integer expected. String 'x' given.", last(steve));
        // A rejected number leaves the amount at its default of 1.
        assertEquals(1, steve.getItemInHand().getAmount());
    }

    @Test
    public void superblockGivesGlassRecordingTypeAndData() {
        // Id 35 is WOOL in the Material stub. The label therefore reads WOOL:14, while the item
        // handed out is glass.
        steve.chat("/superblock 35:14");
        ItemStack superblock = steve.getInventory().contents.get(0);
        assertEquals(Material.GLASS, superblock.getType());
        assertEquals("\u00a79\u00a7lSuper Block \u00a77\u00a7oWOOL:14", superblock.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("\u00a77\u00a7oWOOL:14", "\u00a77\u00a7osuperblock"), superblock.getItemMeta().getLore());
        // Boxing the expected 1 makes the assertion compare objects with the map's Integer.
        assertEquals(Integer.valueOf(1), superblock.getItemMeta().getEnchants().get(Enchantment.ARROW_INFINITE));
    }

    @Test
    public void superblockRejectsMalformedIdsAndLabelsUnknownIdsAir() {
        // A name, a missing data part and a third part are all refused with the same message,
        // which echoes the argument.
        for (String arg : new String[] {"stone", "35:", "1:2:3"}) {
            steve.chat("/superblock " + arg);
            assertEquals("[BG] Item ID expected. String " + arg + " given.", last(steve));
        }
        // An id that no material has still gives a superblock, labelled as AIR with the given
        // data.
        steve.chat("/superblock 9999:3");
        assertEquals("\u00a77\u00a7oAIR:3", steve.getInventory().contents.get(0).getItemMeta().getLore().get(0));
        steve.messages.clear();
        steve.chat("/superblock");
        // A bare /superblock answers with two lines of help.
        assertEquals(2, steve.messages.size());
    }

    @Test
    public void supertoolBindsACommandAndUnbindsIt() {
        steve.setItemInHand(new ItemStack(Material.STICK));
        steve.chat("/supertool nightvision");
        // The trailing space after the command is part of the expected lore text.
        assertEquals(Arrays.asList("\u00a77\u00a7o/nightvision ", "\u00a77\u00a7osupertool"), steve.getItemInHand().getItemMeta().getLore());
        steve.chat("/supertool");
        assertEquals("[BG] The command of your supertool has been removed (/nightvision )", last(steve));
        // Unbinding removes all of the meta, not just the lore.
        assertFalse(steve.getItemInHand().hasItemMeta());
    }

    @Test
    public void supertoolRefusesAirAndBlocksAndHelpsOnAnUnboundTool() {
        // The empty hand holds AIR, which the Material stub counts as a block (id below 256).
        // STICK, at 280, is not a block.
        steve.chat("/supertool nightvision");
        assertEquals("[BG] A Supertool cannot be bound to a block or air.", last(steve));
        steve.setItemInHand(new ItemStack(Material.STONE));
        steve.chat("/supertool nightvision");
        assertEquals("[BG] A Supertool cannot be bound to a block or air.", last(steve));
        assertFalse(steve.getItemInHand().hasItemMeta());
        steve.setItemInHand(new ItemStack(Material.STICK));
        steve.chat("/supertool");
        // A tool with no bound command gets only the usage line.
        assertEquals("/supertool [command]", last(steve));
    }

    @Test
    public void nightvisionTogglesTheSenderOrANamedPlayer() {
        steve.chat("/nightvision");
        assertTrue(steve.hasPotionEffect(NIGHT_VISION));
        steve.chat("/nightvision Alex");
        assertEquals("[BG] Nightvisionmode for Alex: on", last(steve));
        assertTrue(alex.hasPotionEffect(NIGHT_VISION));
        // An unknown name toggles the sender instead, so Steve goes off while Alex stays on.
        steve.chat("/nightvision Nobody");
        assertFalse(steve.hasPotionEffect(NIGHT_VISION));
        assertTrue(alex.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    public void nightvisionForOthersNeedsItsPermission() {
        // Alex gets only the plain nightvision permission, not the one for targeting others.
        alex.permissions.add("buildingg.nightvision");
        alex.chat("/nightvision Steve");
        assertEquals("[BG] You do not have the permission to change the Nightvisionmode for others!", last(alex));
        assertFalse(steve.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    public void commandsRefusePlayersWithoutPermissionAndIgnoreTheConsole() {
        for (String command : new String[] {"itembuilder", "superblock", "supertool", "nightvision"}) {
            alex.chat("/" + command);
            assertEquals(NO_PERMISSION, last(alex));
            // The console here is a lambda that fails the test on any message. Each command must
            // therefore stay silent to the console and still return true.
            assertTrue(server.dispatchCommand(message -> fail(message), command));
        }
    }

    @Test
    public void placingASuperblockTurnsItIntoItsTypeAndData() throws Exception {
        steve.setItemInHand(new ItemStack(Material.GLASS));
        // Glass without superblock meta stays glass.
        assertEquals(Material.GLASS, place(steve).getType());
        steve.chat("/superblock 35:14");
        // /superblock puts the item in inventory slot 0, so it has to be moved into the hand.
        steve.setItemInHand(steve.getInventory().contents.get(0));
        Block block = place(steve);
        assertEquals(Material.WOOL, block.getType());
        assertEquals(14, block.getData());
    }

    @Test
    public void rightClickingWithASupertoolRunsItsCommand() throws Exception {
        steve.setItemInHand(new ItemStack(Material.STICK));
        // Right-clicking with an unbound stick must do nothing and must not throw.
        click(steve, Action.RIGHT_CLICK_AIR);
        steve.chat("/supertool nightvision");
        // Only a right click runs the bound command.
        click(steve, Action.LEFT_CLICK_AIR);
        assertFalse(steve.hasPotionEffect(NIGHT_VISION));
        click(steve, Action.RIGHT_CLICK_AIR);
        assertTrue(steve.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    public void anItemFrameTakesTheHeldItemThenGivesCopies() throws Exception {
        // Clicking a player instead of a frame is left uncancelled.
        assertFalse(clickAt(steve, alex).isCancelled());
        ItemFrame frame = new ItemFrame();
        steve.setItemInHand(new ItemStack(Material.STICK, 2));
        // The frame takes one stick of the two, and each click turns it one eighth
        // counter-clockwise: NONE, then COUNTER_CLOCKWISE_45, then COUNTER_CLOCKWISE.
        assertTrue(clickAt(steve, frame).isCancelled());
        assertEquals(Rotation.COUNTER_CLOCKWISE_45, frame.getRotation());
        assertEquals(Material.STICK, frame.getItem().getType());
        assertEquals(1, steve.getItemInHand().getAmount());
        steve.setItemInHand(new ItemStack(Material.STONE));
        clickAt(steve, frame);
        assertEquals(Rotation.COUNTER_CLOCKWISE, frame.getRotation());
        assertEquals(Material.STICK, frame.getItem().getType());
        // A second click keeps the framed stick and hands a copy into slot 0, whatever is held.
        assertEquals(Material.STICK, steve.getInventory().contents.get(0).getType());
    }

    @Test
    public void listenersIgnorePlayersWithoutTheirPermission() throws Exception {
        steve.chat("/superblock 35:14");
        alex.setItemInHand(steve.getInventory().contents.get(0));
        // Without permission, Alex's copy of Steve's superblock places as plain glass.
        assertEquals(Material.GLASS, place(alex).getType());
        steve.setItemInHand(new ItemStack(Material.STICK));
        steve.chat("/supertool nightvision");
        alex.setItemInHand(steve.getItemInHand());
        // The command's own permission is not enough; the click listener still ignores Alex.
        alex.permissions.add("buildingg.nightvision");
        click(alex, Action.RIGHT_CLICK_AIR);
        assertFalse(alex.hasPotionEffect(NIGHT_VISION));
        ItemFrame frame = new ItemFrame();
        assertFalse(clickAt(alex, frame).isCancelled());
        // The frame listener ignores Alex too, so the frame stays empty.
        assertEquals(Material.AIR, frame.getItem().getType());
    }
}
