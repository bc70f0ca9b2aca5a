/*
 * Lets a player with the item-frame permission work an item frame by right-clicking it. The normal
 * interaction is cancelled and the frame turns one step counter-clockwise. Then the framed item is
 * added to the player's inventory, or an empty frame takes the held stack.
 */
package me.brarenor.mcbg.listeners;

import org.bukkit.Material;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ItemFrameMagic implements Listener
{
	@EventHandler
	public void onInteract( PlayerInteractAtEntityEvent event )
	{
		Player player = event.getPlayer();

		if( event.getRightClicked() instanceof ItemFrame )
		{
			if( !player.hasPermission( "buildingg.use.itemframes" ) )
			{
				return;
			}

			event.setCancelled( true );

			ItemFrame itemframe = ( (ItemFrame) event.getRightClicked() );

			itemframe.setRotation( itemframe.getRotation().rotateCounterClockwise() );

			if( itemframe.getItem().getType() != Material.AIR )
			{
				player.getInventory().addItem( itemframe.getItem() );
			}
			else
			{
				ItemStack hand = player.getItemInHand();
				itemframe.setItem( hand );
				// Takes one from the held stack; when none remain, the hand is set to air.
				hand.setAmount( hand.getAmount() - 1 );
				player.setItemInHand( hand.getAmount() > 0 ? hand : new ItemStack( Material.AIR ) );
			}
		}
	}
}
