// Stand-in for Bukkit's Server; main runs the plug-in on standard input (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	/**
	 * Bukkit's Server is an interface with no main. Here main loads the class named in plugin.yml
	 * and enables it. It then turns each input line into an event or a command, and finally
	 * disables the plug-in.
	 */
	public static void main(String[] permissions) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			boolean console = words[0].equals("CONSOLE");
			World world = new World(World.Environment.valueOf(console ? "NORMAL" : words[0]));
			Player player = new Player(world, Arrays.asList(permissions));
			String label = words[1].substring(1);
			if (!words[1].startsWith("/")) {
				EntityEvent event = words[1].equals("explode") ? new EntityExplodeEvent(new EnderCrystal(world))
						: new EntityDamageByEntityEvent(player, new EnderCrystal(world), DamageCause.valueOf(words[1]));
				plugin.getServer().getPluginManager().callEvent(event);
				System.out.println("cancelled: " + event.isCancelled());
			} else if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
				plugin.onCommand(console ? new CommandSender() {} : player, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				System.out.println("Unknown command: /" + label);
			}
		}
		plugin.onDisable();
	}
}
