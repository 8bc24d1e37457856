/*
 * Answers the shareexp command by sending the sender three coloured lines: how levels become
 * bottles, what /se does and what /se <levels> does.
 */
package net.oy4.shareexp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles the shareexp command: tells what the plug-in does.
 */
public class aboutHandler implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
		sender.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Turns your experience levels into experience bottles, one bottle per 7 XP.");
		sender.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.LIGHT_PURPLE + "/se" + ChatColor.AQUA + " converts all your levels into bottles.");
		sender.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.LIGHT_PURPLE + "/se <levels>" + ChatColor.AQUA + " converts that many of your levels into bottles.");
		// Returning true marks the command handled, so PluginCommand prints no usage line; the
		// arguments are ignored, so any words after shareexp give the same text.
		return true;
	}
}
