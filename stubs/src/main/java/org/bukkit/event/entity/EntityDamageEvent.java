// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	/**
	 * Only five of Bukkit's damage causes.
	 */
	public enum DamageCause { ENTITY_EXPLOSION, ENTITY_ATTACK, PROJECTILE, BLOCK_EXPLOSION, FIRE }

	DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) { super(entity); this.cause = cause; }
	public DamageCause getCause() { return cause; }
}
