// Stand-in for the Bukkit API, not the real one
package org.bukkit.command;

public interface CommandMap {

	/**
	 * Registers the command under its name and each of its aliases
	 */
	boolean register(String fallbackPrefix, Command command);
}
