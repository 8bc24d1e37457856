/*
 * Lets a player turn experience levels into experience bottles through a chat command. With no
 * arguments onCommand converts every level the player has (permission shareexp.tradeall); with one
 * numeric argument it converts that many levels (permission shareexp.tradesome). Both forms pick
 * one of four level ranges to work out the XP behind the levels and divide it by 7 to get a bottle
 * count. They then add the bottles to the inventory, drop any that do not fit at the player's
 * feet, and lower the player's level.
 */
package net.oy4.shareexp;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class commandHandler implements CommandExecutor {
	/**
	 * Returning false makes Bukkit print the command's usage text. That happens for non-player
	 * senders, more than one argument, and negative or unparsable numbers; handled cases,
	 * including a denied permission, return true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
		if(sender instanceof Player == false){
			return false;
		}
		if(split.length == 0){
			Player player = (Player) sender;
			if(player.hasPermission("shareexp.tradeall")){
				PlayerInventory pi = player.getInventory();
				int totalLevels = player.getLevel();
				double totalXp = player.getExp();
				// With zero levels there is nothing to convert, so the player is told and the
				// level is left unchanged.
				if(totalLevels == 0){
					player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Whoops! You don't have enough XP to convert to bottles.");
					return true;
				}
				// Total XP for the level count, then one bottle per 7 XP
				if(totalLevels == 1){
					// A single level counts as 17 XP: 17 / 7 = 2.43, so the cast gives 2 bottles
					// and the fraction is dropped.
					totalXp = totalLevels * 17;
					double bottleNum = totalXp/7;
					ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
					// addItem returns the stacks that did not fit, and each is dropped at the
					// player's location, so a full inventory does not lose bottles.
					pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
					player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " level has been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
				}else if(totalLevels > 1 && totalLevels <= 15){
					// Levels 2 to 15 use 17 XP per level: 10 levels give 170 XP, and 170 / 7 =
					// 24.28 gives 24 bottles.
					totalXp = totalLevels * 17;
					double bottleNum = totalXp/7;
					ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
					pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
					player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
				}else if(totalLevels >= 16 && totalLevels <= 30){
					// Levels 16 to 30 use a quadratic: for 20 levels, 360 + 1.5 × 400 − 29.5 × 20
					// = 370 XP, which gives 52 bottles.
					totalXp = 360 + (((1.5 * (totalLevels * totalLevels)) - (29.5 * totalLevels)));
					double bottleNum = totalXp/7;
					ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
					pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
					player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
				}else if(totalLevels >= 31){
					// Level 31 and above use a steeper quadratic: for 31 levels, 2220 + 3.5 × 961
					// − 151.5 × 31 = 887 XP, which gives 126 bottles.
					totalXp = 2220 + (((3.5 * (totalLevels * totalLevels)) - (151.5 * totalLevels)));
					double bottleNum = totalXp/7;
					ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
					pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
					player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
				}
					// Only the level is reset; this code does not touch the progress value read by
					// getExp.
					player.setLevel(0);
				return true;
			}else{
			player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "You do not have permission to do that.");
			}
			return true;
		}else if (split.length == 1){
			Player player = (Player) sender;
    		if(player.hasPermission("shareexp.tradesome")){
    		    PlayerInventory pi = player.getInventory();
	    		try{
	    			double totalXp = player.getExp();
	    			// Parsing as a double and then casting truncates toward zero, so "2.9"
	    			// converts 2 levels and "-0.5" becomes 0 and passes the negative check.
	    			int totalLevels = (int) Double.parseDouble(split[0]);
	    			if(totalLevels < 0){
	    				player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Whoops! You didn't enter a valid number.");
	    				return false;
	    			}
	                // A request of 0 passes this check but matches none of the ranges below, so no
	                // bottles and no message are given, and subtracting 0 leaves the level as it
	                // was.
	                if(totalLevels <= player.getLevel()){
	    			if(totalLevels == 1){
	    				totalXp = totalLevels * 17;
	    				double bottleNum = totalXp/7;
						ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
						pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
	    				player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " level has been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
	    			}else if(totalLevels > 1 && totalLevels <= 15){
	    				totalXp = totalLevels * 17;
	    				double bottleNum = totalXp/7;
						ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
						pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
	    				player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
	    			}else if(totalLevels >= 16 && totalLevels <= 30){
	    				totalXp = 360 + (((1.5 * (totalLevels * totalLevels)) - (29.5 * totalLevels)));
	    				double bottleNum = totalXp/7;
						ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
						pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
	    				player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
	    			}else if(totalLevels >= 31){
	    				totalXp = 2220 + (((3.5 * (totalLevels * totalLevels)) - (151.5 * totalLevels)));
	    				double bottleNum = totalXp/7;
						ItemStack Bottle = new ItemStack(Material.EXP_BOTTLE, (int)bottleNum);
						pi.addItem(Bottle).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
	    				player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Your " + ChatColor.LIGHT_PURPLE + totalLevels + ChatColor.AQUA + " levels have been converted into " + ChatColor.LIGHT_PURPLE + ((int)bottleNum) + ChatColor.AQUA + " bottles.");
	    			}
	    			// Only the requested levels are removed: 25 levels with a request of 10 leaves
	    			// 15. The bottles come from the requested count alone.
	    			player.setLevel(player.getLevel() - totalLevels);
	    			}else if(totalLevels > player.getLevel()){
		                // Asking for more levels than the player has converts nothing but still
		                // returns true, so no usage text is shown.
		                player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Whoops! You don't have enough XP to convert to bottles.");
	    			}else{
	    				return false;
	    			}
	    			return true;
	    		}catch(NumberFormatException ex){
	    			player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "Whoops! You didn't enter a valid number.");
	    			return false;
	    		}
    		}else{
    			player.sendMessage(ChatColor.GREEN + "[ShareExp] " + ChatColor.AQUA + "You do not have permission to do that.");
                return true;
    		}
		}
		// Two or more arguments fall through to false, so Bukkit shows the usage text.
		return false;
	}
}
