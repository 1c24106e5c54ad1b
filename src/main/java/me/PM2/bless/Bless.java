/*
 * Runs as the plugin's main class: on enable it stores itself in a static field, writes the
 * default config and registers the bless command through Common. Static helpers then read the
 * config through that instance. They read the "permissions" and "bless_command_aliases" lists and
 * per-permission "time." values. Cooldown end times are shared through public static maps keyed by
 * Player.
 */
package me.PM2.bless;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.PM2.bless.commands.BlessCommand;
import me.PM2.bless.utils.Common;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class Bless extends JavaPlugin {

	/**
	 * Set in onEnable and cleared in onDisable, so every static helper here that calls getInstance
	 * works only while the plugin is enabled.
	 */
	private static Bless instance;

	@Override
	public void onEnable() {

		instance = this;

		getConfig().options().copyDefaults();

		saveDefaultConfig();

		registerCommands(new BlessCommand());

		super.onEnable();
	}

	@Override
	public void onDisable() {
		instance = null;
		super.onDisable();
	}

	private void registerCommands(Command... cmds) {
		for (final Command cmd : cmds)
			Common.registerCommand(cmd);

	}

	@SuppressWarnings("deprecation")
	public static ItemStack getPotionItemStack(PotionType type, int level, boolean splash, boolean extend,
			String displayName) {
		Potion potion = new Potion(type, level, splash, false);

		if (extend)
			potion.setHasExtendedDuration(true);
		ItemStack itemstack = potion.toItemStack(1);
		ItemMeta meta = itemstack.getItemMeta();
		meta.setDisplayName(displayName);
		itemstack.setItemMeta(meta);
		return itemstack;
	}

	public static Bless getInstance() {
		return instance;
	}

	public static List<String> permissioned() {
		return getInstance().getConfig().getStringList("permissions");
	}

	public static List<String> blessAliases() {
		return getInstance().getConfig().getStringList("bless_command_aliases");
	}

	public List<Integer> permissionTimes() {
		List<Integer> times = new ArrayList<Integer>();
		for (String perm : permissioned())
			times.add(getInstance().getConfig().getInt("time." + perm));
		return times;
	}

	/**
	 * Holds the epoch-millisecond time each player's cooldown ends, compared against
	 * System.currentTimeMillis.
	 */
	public static HashMap<Player, Long> cooldown = new HashMap<Player, Long>();
	public static HashMap<Player, Long> cooldown1 = new HashMap<Player, Long>();

	/**
	 * The first listed permission the player holds wins; with permissions [vip, member] and both
	 * held, time.vip is returned, and 0 if none.
	 */
	public static int howMuchTime(Player pl) {
		for (int i = 0; i < Bless.permissioned().size(); i++) {
			if (pl.hasPermission(Bless.permissioned().get(i))) {
				return getInstance().getConfig().getInt("time." + Bless.permissioned().get(i));
			}

		}
		return 0;

	}
	public static ItemStack getItem(Material mat) {
		return new ItemStack(mat);
	}
}
