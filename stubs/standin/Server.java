// Stand-in for the Minecraft server that loads the plug-in; README.md tells how to run it.
package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.function.Consumer;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Consumer<String> output = message -> System.out.println(message.replaceAll("\u00a7.", ""));
		// Only one player exists here: args[0] is its level and each later argument is a
		// permission it holds.
		Player player = new Player(Integer.parseInt(args[0]), Set.of(Arrays.copyOfRange(args, 1, args.length)), output);
		CommandSender console = new ConsoleCommandSender(output);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			boolean typedByPlayer = line.startsWith("/");
			CommandSender sender = typedByPlayer ? player : console;
			String[] words = line.substring(typedByPlayer ? 1 : 0).trim().split("\\s+");
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			if (typedByPlayer) {
				System.out.println("Player level: " + player.getLevel() + ", experience bottles: " + player.getInventory().getAmount(Material.EXP_BOTTLE));
			}
		}
		plugin.onDisable();
	}
}
