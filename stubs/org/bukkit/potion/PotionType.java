// Stand-in for the Bukkit API, not the real one
package org.bukkit.potion;

public enum PotionType {
	SPEED(2), POISON(4);

	private final int damageValue;

	PotionType(int damageValue) {
		this.damageValue = damageValue;
	}

	public int getDamageValue() {
		return damageValue;
	}
}
