// Stand-in for the Bukkit API: room for 36 stacks of 64 bottles; addItem hands back what does not fit.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class PlayerInventory {
	private int amount;

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int fits = Math.min(items[i].amount, 36 * 64 - amount);
			amount += fits;
			if (fits < items[i].amount) {
				left.put(i, new ItemStack(items[i].type, items[i].amount - fits));
			}
		}
		return left;
	}

	public int getAmount(Material type) {
		return amount;
	}
}
