// Stand-in for the Bukkit API; the real server supplies the real one.
package org.bukkit;

public enum Material {
	EXP_BOTTLE
}
