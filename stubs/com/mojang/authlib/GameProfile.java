// Stand-in for the Bukkit server API.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
    private final String id;
    private final PropertyMap properties = new PropertyMap();

    /**
     * No check here; authlib throws when both id and name are blank.
     */
    public GameProfile(UUID id, String name) {
        this.id = id + ":" + name;
    }

    public PropertyMap getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return id + properties;
    }
}
