// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	List<String> permissions;

	public Player(World world, List<String> permissions) { super(EntityType.PLAYER, world); this.permissions = permissions; }
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public void sendMessage(String message) { System.out.println(message); }
	/**
	 * Ignores both arguments and returns a block at 0, 64, 0, unlike Bukkit, which traces the
	 * player's line of sight.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) { return new Block(new Location(getWorld(), 0, 64, 0)); }
}
