// Stand-in for the Bukkit API, not the real one
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {

	String getName();

	boolean isOp();

	boolean hasPermission(String name);

	boolean hasPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);
}
