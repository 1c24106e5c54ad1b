// Stand-in for the Bukkit API, not the real one
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

	private final PotionType type;
	private final int level;
	private final boolean splash;
	private boolean extended;

	public Potion(PotionType type, int level, boolean splash, boolean extended) {
		this.type = type;
		this.level = level;
		this.splash = splash;
		this.extended = extended;
	}

	public void setHasExtendedDuration(boolean isExtended) {
		extended = isExtended;
	}

	/**
	 * A potion item whose data value holds the type's id, 0x20 for level II, 0x40 for extended
	 * and 0x4000 for splash
	 */
	public ItemStack toItemStack(int amount) {
		// Any level but 2 adds nothing; Bukkit rejects levels outside 1 and 2.
		int damage = type.getDamageValue() | (level == 2 ? 0x20 : 0) | (extended ? 0x40 : 0) | (splash ? 0x4000 : 0);
		return new ItemStack(Material.POTION, amount, (short) damage);
	}
}
