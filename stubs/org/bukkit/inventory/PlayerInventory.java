// Stand-in for the Bukkit API: keeps how many of each material were added.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;

public class PlayerInventory {
	private final Map<Material, Integer> amounts = new EnumMap<>(Material.class);

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			amounts.merge(item.type, item.amount, Integer::sum);
		}
	}

	public int getAmount(Material type) {
		return amounts.getOrDefault(type, 0);
	}
}
