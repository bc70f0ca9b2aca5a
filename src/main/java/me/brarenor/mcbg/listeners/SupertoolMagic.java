/*
 * Runs a command stored on a supertool item. This happens on a right click in the air or at a
 * block, with a non-block item whose lore has exactly two lines. The second line must read
 * supertool, once colours are stripped, and the first line is then sent as the player's chat.
 */
package me.brarenor.mcbg.listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SupertoolMagic implements Listener
{
	@EventHandler
	@SuppressWarnings( "deprecation" )
	public void onInteract( PlayerInteractEvent event )
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();

		if( event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK )
		{
			if( item.getType().isBlock() )
			{
				return;
			}

			if( !item.getItemMeta().hasLore() || item.getItemMeta().getLore().size() != 2 )
			{
				return;
			}

			if( ChatColor.stripColor( item.getItemMeta().getLore().get( 1 ) ).equalsIgnoreCase( "supertool" ) )
			{
				String command = ChatColor.stripColor( item.getItemMeta().getLore().get( 0 ) );

				if( !player.hasPermission( "buildingg.use.supertool" ) )
				{
					return;
				}

				// Bukkit treats chat text that starts with a slash as a command run by this
				// player.
				player.chat( command );
			}
		}
	}
}
