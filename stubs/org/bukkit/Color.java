// Stand-in for the Bukkit server API.
package org.bukkit;

/**
 * An RGB colour whose toString gives "r,g,b", unlike Bukkit's own format.
 */
public final class Color {
    private final String text;

    private Color(String text) {
        this.text = text;
    }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >> 8 != 0) {
            throw new IllegalArgumentException("Colour channels must be 0..255");
        }
        return new Color(red + "," + green + "," + blue);
    }

    @Override
    public String toString() {
        return text;
    }
}
