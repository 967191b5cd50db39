// Stand-in for the Bukkit server API.
package org.bukkit.potion;

public final class PotionData {
    private final String text;

    /**
     * Accepts any flags, while Bukkit rejects extended and upgraded together.
     */
    public PotionData(PotionType type, boolean extended, boolean upgraded) {
        text = type + ":" + extended + ":" + upgraded;
    }

    @Override
    public String toString() {
        return text;
    }
}
