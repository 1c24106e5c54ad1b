package me.PM2.bless.utils;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;

public class Common {

	/**
	 * Puts the command into the server's command map, so it needs no entry in plugin.yml
	 */
	public static void registerCommand(Command command) {
		try {
			// Reads the server's private commandMap field by its name; a server class without that
			// field ends in the exception below.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			((CommandMap) field.get(Bukkit.getServer())).register("bless", command);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not register /" + command.getName(), e);
		}
	}

	/**
	 * Turns the & colour codes of a message into the game's codes
	 */
	public static String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
