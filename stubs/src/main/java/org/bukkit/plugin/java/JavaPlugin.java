// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	Server server = new Server();
	/**
	 * Loaded at construction, whereas Bukkit's getConfig loads on its first call.
	 */
	FileConfiguration config = new FileConfiguration(new File("plugins/" + description.get("name") + "/config.yml"),
			getClass().getResourceAsStream("/config.yml"));

	public Server getServer() { return server; }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { config.save(); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public String toString() { return description.get("name") + " v" + description.get("version"); }
}
