// Stand-in for the Bukkit server API.
package org.bukkit;

/**
 * Only nine constants, while Bukkit's enum lists every material.
 */
public enum Material {
    WORKBENCH(58), STAINED_GLASS_PANE(160), APPLE(260), DIAMOND(264), GOLD_INGOT(266), STICK(280),
    LEATHER_CHESTPLATE(299), POTION(373), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
