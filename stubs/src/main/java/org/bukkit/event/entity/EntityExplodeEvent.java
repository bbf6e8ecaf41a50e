// Stand-in for Bukkit's EntityExplodeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
	/**
	 * Takes only the entity.
	 */
	public EntityExplodeEvent(Entity entity) { super(entity); }
}
