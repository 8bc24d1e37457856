/*
 * Drives the plug-in through the stub Bukkit classes the way a server would. Each test starts from
 * an enabled shareexp and runs commands with getCommand(label).execute. It then checks what
 * senders were told, how many bottles a player holds or dropped, and the level left. Every sender
 * built here writes into the one told list, so messages read back in the order they were sent.
 * JUnit makes a new instance for each test, so the list starts empty every time.
 */
package net.oy4.shareexp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class shareexpTest {
	private final shareexp plugin = new shareexp();
	private final List<String> told = new ArrayList<>();

	@BeforeEach
	void enable() {
		plugin.onEnable();
	}

	private Player player(int level, String... permissions) {
		return new Player(level, Set.of(permissions), told::add);
	}

	private boolean run(CommandSender sender, String label, String... args) {
		return plugin.getCommand(label).execute(sender, label, args);
	}

	private String told() {
		// Strips each section sign and the character after it, which are the colour codes
		// ChatColor prints, so expectations can be plain text.
		return String.join("\n", told).replaceAll("\u00a7.", "");
	}

	private static int bottles(Player player) {
		// The stub counts every item whatever its type, and never holds more than 36 × 64 = 2304.
		return player.getInventory().getAmount(Material.EXP_BOTTLE);
	}

	@Test
	void logsLoadAndUnloadWithItsName() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		plugin.getLogger().addHandler(handler);
		plugin.onEnable();
		plugin.onDisable();
		handler.flush();
		// SimpleFormatter's default format writes the level and message as "INFO: ..." on its own
		// line; the "[ShareExp] " prefix is added by the plugin's logger.
		assertTrue(log.toString().contains("INFO: [ShareExp] is now loaded."));
		assertTrue(log.toString().contains("INFO: [ShareExp] is now unloaded. Good bye!"));
	}

	@Test
	void shareexpTellsHowSeIsUsed() {
		assertTrue(run(new ConsoleCommandSender(told::add), "shareexp"));
		assertTrue(told().contains("/se converts all your levels"));
		assertTrue(told().contains("/se <levels> converts that many"));
	}

	@Test
	void seConvertsAllLevels() {
		Player player = player(10, "shareexp.tradeall");
		player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 2300));
		assertTrue(run(player, "se"));
		// Only 2304 fit, so of the 24 new bottles 4 join the 2300 already held and the other 20
		// are dropped in the world.
		assertEquals(2304, bottles(player));
		assertEquals(20, player.getWorld().getDropped());
		assertEquals(0, player.getLevel());
		assertEquals("[ShareExp] Your 10 levels have been converted into 24 bottles.", told());
	}

	@Test
	void seWithLevelsConvertsThatMany() {
		Player player = player(20, "shareexp.tradesome");
		player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 2300));
		assertTrue(run(player, "se", "5"));
		assertEquals(2304, bottles(player));
		// Five of the twenty levels give 12 bottles: 4 fill the inventory and the other 8 are
		// dropped.
		assertEquals(8, player.getWorld().getDropped());
		assertEquals(15, player.getLevel());
	}

	@Test
	void eachXpRangeHasItsFormula() {
		for (int[] expected : new int[][] {{1, 2}, {20, 52}, {31, 126}}) {
			Player all = player(expected[0], "shareexp.tradeall");
			Player some = player(expected[0], "shareexp.tradesome");
			run(all, "se");
			run(some, "se", String.valueOf(expected[0]));
			assertEquals(expected[1], bottles(all));
			assertEquals(expected[1], bottles(some));
		}
	}

	@Test
	void refusesWhatItCannotConvert() {
		assertTrue(run(player(0, "shareexp.tradeall"), "se"));
		Player player = player(20, "shareexp.tradesome");
		assertTrue(run(player, "se", "21"));
		assertFalse(run(player, "se", "abc"));
		assertFalse(run(player, "se", "-3"));
		assertEquals(20, player.getLevel());
		assertEquals(0, bottles(player));
		String notEnough = "[ShareExp] Whoops! You don't have enough XP to convert to bottles.";
		// The usage line follows because the command returned false, and PluginCommand prints its
		// usage whenever that happens.
		String notNumber = "[ShareExp] Whoops! You didn't enter a valid number.\n/se [levels]";
		assertEquals(String.join("\n", notEnough, notEnough, notNumber, notNumber), told());
	}

	@Test
	void refusesSendersAndArgumentsItDoesNotHandle() {
		Player player = player(20);
		assertTrue(run(player, "se"));
		assertTrue(run(player, "se", "5"));
		String denied = "[ShareExp] You do not have permission to do that.";
		assertEquals(denied + "\n" + denied, told());
		told.clear();
		// The console holds every permission, so this refusal is not a permission check, and it
		// still ends in the usage line.
		assertFalse(run(new ConsoleCommandSender(told::add), "se"));
		assertFalse(run(player(20, "shareexp.tradeall", "shareexp.tradesome"), "se", "1", "2"));
		assertEquals("/se [levels]\n/se [levels]", told());
		assertEquals(20, player.getLevel());
	}
}
