// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.EnderCrystal;

public class World {
	public enum Environment { NORMAL, NETHER, THE_END }

	Environment environment;

	public World(Environment environment) { this.environment = environment; }
	public Environment getEnvironment() { return environment; }

	public Block getBlockAt(Location location) {
		return new Block(new Location(this, Math.floor(location.getX()), Math.floor(location.getY()), Math.floor(location.getZ())));
	}

	public void spawn(Location location, Class<EnderCrystal> type) {
		// Only prints and returns nothing, unlike Bukkit, which spawns and returns the entity.
		System.out.println("Spawned " + type.getSimpleName() + " at " + location);
	}
}
