// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta {
    void setColor(Color color);
}
