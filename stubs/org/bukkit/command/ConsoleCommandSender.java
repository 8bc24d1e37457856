// Stand-in for the Bukkit API: the console holds every permission and prints what it is told.
package org.bukkit.command;

import java.util.function.Consumer;

public class ConsoleCommandSender implements CommandSender {
	private final Consumer<String> output;

	public ConsoleCommandSender(Consumer<String> output) {
		this.output = output;
	}

	public void sendMessage(String message) {
		output.accept(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
