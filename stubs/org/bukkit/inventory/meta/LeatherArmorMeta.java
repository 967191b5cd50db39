// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta {
    void setColor(Color color);
}
