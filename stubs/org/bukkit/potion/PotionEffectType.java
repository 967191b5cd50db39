// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.potion;

public enum PotionEffectType {
    HEALTH_BOOST, INVISIBILITY, SPEED;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
