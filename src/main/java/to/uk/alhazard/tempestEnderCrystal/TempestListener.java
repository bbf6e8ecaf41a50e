/*
 * Bukkit event listener that cancels ender crystal explosions and the damage that would destroy
 * crystals, unless the config allows it for the crystal's world type. Each handler reads string
 * settings under tempest.endercrystal.end, nether and normal. A setting of exactly "false" lets
 * the normal behaviour through. Any other value, or a missing key, cancels the event, as does a
 * world whose environment is none of those three.
 */
package to.uk.alhazard.tempestEnderCrystal;

import org.bukkit.World;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class TempestListener implements Listener {
	/**
	 * Plugin whose config is read again on every event.
	 */
	TempestEnderCrystal plugin;

	TempestListener(TempestEnderCrystal t) {
		this.plugin = t;
	}

	@EventHandler
	public void antiExplode(EntityExplodeEvent e) {
		// Only explosions caused by ender crystals are handled; all other explosions pass
		// unchanged.
		if (e.getEntityType() == EntityType.ENDER_CRYSTAL) {
			EnderCrystal ent = (EnderCrystal) e.getEntity();
			String endexp = plugin.getConfig().getString(
					"tempest.endercrystal.end.explosion");
			String netherexp = plugin.getConfig().getString(
					"tempest.endercrystal.nether.explosion");
			String normalexp = plugin.getConfig().getString(
					"tempest.endercrystal.normal.explosion");

			// The literal comes first in each comparison so a missing key (null) just fails to
			// match. For example, endexp "true" in THE_END matches no branch and the explosion is
			// cancelled.
			if (ent.getWorld().getEnvironment() == World.Environment.THE_END
					&& "false".equals(endexp)) {
				return;
			}
			if (ent.getWorld().getEnvironment() == World.Environment.NORMAL
					&& "false".equals(normalexp)) {
				return;
			}
			if (ent.getWorld().getEnvironment() == World.Environment.NETHER
					&& "false".equals(netherexp)) {
				return;
			}
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void antiDestroy(EntityDamageByEntityEvent e) {
		Entity defender = e.getEntity();
		Entity attacker = e.getDamager();

		String end = plugin.getConfig().getString(
				"tempest.endercrystal.end.destroy");
		String nether = plugin.getConfig().getString(
				"tempest.endercrystal.nether.destroy");
		String normal = plugin.getConfig().getString(
				"tempest.endercrystal.normal.destroy");

		// For entity-explosion and melee damage the world is taken from the attacker, while the
		// projectile and block-explosion branches below use the crystal's own world.
		if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION
				&& defender.getType() == EntityType.ENDER_CRYSTAL) {
			if (attacker.getWorld().getEnvironment() == World.Environment.THE_END
					&& "false".equals(end)) {
				return;
			}
			if (attacker.getWorld().getEnvironment() == World.Environment.NORMAL
					&& "false".equals(normal)) {
				return;
			}
			if (attacker.getWorld().getEnvironment() == World.Environment.NETHER
					&& "false".equals(nether)) {
				return;
			}
			e.setCancelled(true);

		}

		if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK
				&& defender.getType() == EntityType.ENDER_CRYSTAL) {
			// A player holding this permission may break crystals by melee whatever the config
			// says. This bypass covers only ENTITY_ATTACK, not projectiles or explosions.
			if (attacker instanceof Player && ((Player) attacker).hasPermission("example.tempest.ecdestroy")) {
				return;
			}
			if (attacker.getWorld().getEnvironment() == World.Environment.THE_END
					&& "false".equals(end)) {
				return;
			}
			if (attacker.getWorld().getEnvironment() == World.Environment.NETHER
					&& "false".equals(nether)) {
				return;
			}
			if (attacker.getWorld().getEnvironment() == World.Environment.NORMAL
					&& "false".equals(normal)) {
				return;
			}
			e.setCancelled(true);

		}

		if (e.getCause() == EntityDamageEvent.DamageCause.PROJECTILE
				&& defender.getType() == EntityType.ENDER_CRYSTAL) {
			if (defender.getWorld().getEnvironment() == World.Environment.THE_END
					&& "false".equals(end)) {
				return;
			}
			if (defender.getWorld().getEnvironment() == World.Environment.NETHER
					&& "false".equals(nether)) {
				return;
			}
			if (defender.getWorld().getEnvironment() == World.Environment.NORMAL
					&& "false".equals(normal)) {
				return;
			}
			e.setCancelled(true);
		}

		// Damage causes not tested in this method pass through uncancelled.
		if (e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION
				&& defender.getType() == EntityType.ENDER_CRYSTAL) {
			if (defender.getWorld().getEnvironment() == World.Environment.THE_END
					&& "false".equals(end)) {
				return;
			}
			if (defender.getWorld().getEnvironment() == World.Environment.NETHER
					&& "false".equals(nether)) {
				return;
			}
			if (defender.getWorld().getEnvironment() == World.Environment.NORMAL
					&& "false".equals(normal)) {
				return;
			}
			e.setCancelled(true);

		}

	}
}
