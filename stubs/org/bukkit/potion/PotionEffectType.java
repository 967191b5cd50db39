// Stand-in for the Bukkit server API.
package org.bukkit.potion;

public enum PotionEffectType {
    HEALTH_BOOST, INVISIBILITY, SPEED;

    public static PotionEffectType getByName(String name) {
        return valueOf(name.toUpperCase());
    }
}
