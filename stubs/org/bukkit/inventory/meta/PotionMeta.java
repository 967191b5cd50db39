// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;

public interface PotionMeta {
    boolean addCustomEffect(PotionEffect effect, boolean overwrite);

    void setBasePotionData(PotionData data);
}
