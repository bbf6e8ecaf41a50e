// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	Location corner;

	public Block(Location corner) { this.corner = corner; }
	public Location getLocation() { return new Location(corner.getWorld(), corner.getX(), corner.getY(), corner.getZ()); }
	/**
	 * Only prints, whereas Bukkit changes the block.
	 */
	public void setTypeId(int typeId) { System.out.println("Block " + corner + " type " + typeId); }
	public void setData(byte data) { System.out.println("Block " + corner + " data " + data); }
}
