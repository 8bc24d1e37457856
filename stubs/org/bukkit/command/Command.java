// Stand-in for the Bukkit API; the real server supplies the real one.
package org.bukkit.command;

public abstract class Command {
}
