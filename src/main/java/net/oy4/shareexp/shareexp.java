/*
 * Plugin entry point: on enable it binds the shareexp command to aboutHandler and se to
 * commandHandler, logging on load and unload.
 */
package net.oy4.shareexp;

import org.bukkit.plugin.java.JavaPlugin;

public class shareexp extends JavaPlugin {
	
	public void onDisable() {
		getLogger().info("is now unloaded. Good bye!");
	}
	
	public void onEnable() {
		getCommand("shareexp").setExecutor(new aboutHandler());
		getCommand("se").setExecutor(new commandHandler());
		getLogger().info("is now loaded. Please report any bugs to the BukkitDev page. Thank you!");
    }
}
