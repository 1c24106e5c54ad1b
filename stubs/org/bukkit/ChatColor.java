// Stand-in for the Bukkit API, not the real one
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Turns altColorChar followed by a colour or format code into the game's section sign code
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// An upper-case code keeps its case here; Bukkit lowers it.
		return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
