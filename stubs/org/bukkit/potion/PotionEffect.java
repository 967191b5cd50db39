// Stand-in for the Bukkit server API.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final String text;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        // Other values survive only as text, with no getDuration or getAmplifier.
        text = type + ":" + duration + ":" + amplifier + ":" + ambient + ":" + particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return text;
    }
}
