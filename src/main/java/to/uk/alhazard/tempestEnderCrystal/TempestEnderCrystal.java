/*
 * Gives players a command that spawns an ender crystal centred on top of the block they look at,
 * then sets the block in the crystal's own cell, and registers the listener that guards crystals.
 * Config defaults are copied and saved on enable so the listener's keys exist on disk.
 */
package to.uk.alhazard.tempestEnderCrystal;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TempestEnderCrystal extends JavaPlugin {

	public static TempestEnderCrystal plugin;

	public void onEnable() {
		getServer().getPluginManager()
				.registerEvents(new TempestListener(this), this);

		getConfig().options().copyDefaults(true);
		saveConfig();
		System.out.println(this.toString() + " has been enabled");

	}

	public void onDisable() {
		System.out.println(this.toString() + " has been disabled");
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player) sender;
		if (commandLabel.equalsIgnoreCase("ec")) {
			if (player.hasPermission("example.tempest.ecspawn")) {

				// Looks along the player's line of sight up to 50 blocks; the block's location has
				// whole-number corner coordinates.
				Block targetblock = player.getTargetBlock(null, 50);
				Location location = targetblock.getLocation();

				double y = location.getY();
				double z = location.getZ();
				double x = location.getX();

				// The original corner x and z are kept so the block can be addressed again after
				// the location is shifted for the spawn.
				double x2 = location.getX();
				double z2 = location.getZ();

				// centre the crystal on top of the targeted block
				x = x + 0.5;
				z = z + 0.5;
				y = y + 1;

				location.setY(y);
				location.setX(x);
				location.setZ(z);

				World w = location.getWorld();

				// Checked before spawning, so two or more arguments print usage and spawn nothing.
				if(args.length >= 2){
					player.sendMessage("write /ec for Standard EnderCrystal");
					player.sendMessage("write /ec ID -> ID means BlockIDnumber ex. /ec 7 for Standard EC");
					return false;
				}
				
				w.spawn(location, EnderCrystal.class);
				// Only x and z are restored while y keeps its +1, so the block changed below is
				// the cell the crystal occupies, not the targeted block.
				location.setZ(z2);
				location.setX(x2);

				
				
				Block b = w.getBlockAt(location);
				
				
				if (args.length == 0) {
					b.setTypeId(7);
				} else if (args.length == 1) {
					if (args[0].contains(":")) {
						// Splitting with -1 keeps an empty tail, so "7:" yields a data part of "",
						// which is not an int and becomes 0, as does any value outside 0 to 127.
						String[] splittArray = args[0].split(":", -1);
						if (!isIntNumber(splittArray[1])) {
							splittArray[1] = "0";
						}
						if (Integer.parseInt(splittArray[1]) > 127
								|| Integer.parseInt(splittArray[1]) < 0) {
							splittArray[1] = "0";
						}
						b.setTypeId(Integer.parseInt(splittArray[0]));
						b.setData(Byte.parseByte(splittArray[1]));
					} else {
						b.setTypeId(Integer.parseInt(args[0]));
					}

				}

			}
		}
		return true;
	}

	/**
	 * True for any optionally signed decimal integer that fits an int.
	 */
	public boolean isIntNumber(String num) {
		try {
			Integer.parseInt(num);
		} catch (NumberFormatException ex) {
			return false;
		}
		return true;
	}
}
