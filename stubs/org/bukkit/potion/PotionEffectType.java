// Stand-in for the Bukkit API, not the real one
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, HUNGER, POISON, SLOW, SLOW_DIGGING, WEAKNESS, WITHER, SPEED
}
