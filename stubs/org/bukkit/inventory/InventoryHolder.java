// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.inventory;

public interface InventoryHolder {
}
