/*
 * Turns a placed glass item marked as a superblock into the block named in its lore. The second
 * lore line must match the superblock marker, ignoring case. The first line, with colours
 * stripped, holds a material name and a data value joined by a colon.
 */
package me.brarenor.mcbg.listeners;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SuperblockMagic implements Listener
{
	@EventHandler
	public void onBlockPlace( BlockPlaceEvent event )
	{
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		ItemMeta itemMeta = item.getItemMeta();

		if( item.getType() == Material.GLASS && itemMeta.hasLore() && itemMeta.getLore().size() > 1
				&& itemMeta.getLore().get( 1 ).equalsIgnoreCase( "\u00a77\u00a7osuperblock" ) )
		{
			// For a first lore line of STONE:1, id becomes [STONE, 1]. The placed block then
			// becomes stone with data 1, and the true flag applies physics.
			String[] id = ChatColor.stripColor( itemMeta.getLore().get( 0 ) ).split( ":" );

			// Without the permission the glass is placed unchanged.
			if( !player.hasPermission( "buildingg.use.superblock" ) )
			{
				return;
			}

			event.getBlockPlaced().setType( Material.valueOf( id[0] ) );
			event.getBlockPlaced().setData( (byte) Integer.parseInt( id[1] ), true );
		}
	}
}
