// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * Unlike Bukkit's Entity interface, this stub is a class whose type and world are fixed when it is
 * built.
 */
public class Entity {
	EntityType type;
	World world;

	public Entity(EntityType type, World world) { this.type = type; this.world = world; }
	public EntityType getType() { return type; }
	public World getWorld() { return world; }
}
