// Stand-in for the Bukkit API, not the real one
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/**
	 * Nothing here saves the config, so defaults are never copied into it
	 */
	public boolean copyDefaults() {
		return false;
	}
}
