// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.potion;

public enum PotionType {
    WATER, SPEED, INVISIBILITY
}
