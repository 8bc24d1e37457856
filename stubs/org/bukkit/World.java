// Stand-in for the Bukkit API: a world that counts the items dropped in it.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	private int dropped;

	/**
	 * Only counts; Bukkit spawns the item.
	 */
	public void dropItem(Location location, ItemStack item) {
		dropped += item.amount;
	}

	public int getDropped() {
		return dropped;
	}
}
