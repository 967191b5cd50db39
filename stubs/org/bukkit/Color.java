// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

public final class Color {
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >> 8 != 0) {
            throw new IllegalArgumentException("Colour channels must be 0..255");
        }
        return new Color(red << 16 | green << 8 | blue);
    }

    @Override
    public String toString() {
        return "Color:" + Integer.toHexString(rgb);
    }
}
