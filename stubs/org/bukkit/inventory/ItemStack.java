// Stand-in for the Bukkit API, not the real one
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private String displayName;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * A copy of the item's meta; changes to it are kept only once it is set back
	 */
	public ItemMeta getItemMeta() {
		return new ItemMeta() {

			private String name = displayName;

			@Override
			public String getDisplayName() {
				return name;
			}

			@Override
			public void setDisplayName(String name) {
				this.name = name;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}
}
