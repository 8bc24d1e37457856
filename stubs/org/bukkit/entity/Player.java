// Stand-in for the Bukkit API: a player keeps its level, items and granted permissions.
package org.bukkit.entity;

import java.util.Set;
import java.util.function.Consumer;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final World world = new World();
	private final Set<String> permissions;
	private final Consumer<String> output;
	private int level;
	private float exp;

	public Player(int level, Set<String> permissions, Consumer<String> output) {
		this.level = level;
		this.permissions = permissions;
		this.output = output;
	}

	public void sendMessage(String message) {
		output.accept(message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Always 0 here, since nothing sets it; Bukkit gives the progress toward the next level, from
	 * 0 to 1.
	 */
	public float getExp() {
		return exp;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}
}
