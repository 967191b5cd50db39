// Stand-in for the Bukkit server API.
package com.mojang.authlib.properties;

public class Property {
    private final String text;

    public Property(String name, String value) {
        text = name + "=" + value;
    }

    @Override
    public String toString() {
        return text;
    }
}
