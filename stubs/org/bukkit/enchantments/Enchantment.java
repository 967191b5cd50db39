// Stand-in for the Bukkit server API.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DURABILITY, KNOCKBACK;

    public String getName() {
        return name();
    }

    public static Enchantment getByName(String name) {
        return valueOf(name);
    }
}
