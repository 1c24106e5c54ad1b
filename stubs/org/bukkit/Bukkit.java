// Stand-in for the Bukkit API, not the real one
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Unlike Bukkit, this may be called again, once per test.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
