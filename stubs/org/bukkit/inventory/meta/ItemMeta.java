// Stand-in for the Bukkit API, not the real one
package org.bukkit.inventory.meta;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);
}
