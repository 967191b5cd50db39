// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Player extends HumanEntity {
    private static final World WORLD = new World();

    public Player(String name) {
        super(name);
    }

    public World getWorld() {
        return WORLD;
    }

    public Location getLocation() {
        // A new Location with no link to this player, unlike Bukkit, which gives the player's
        // position.
        return new Location();
    }

    public boolean performCommand(String command) {
        return Bukkit.dispatchCommand(this, command);
    }
}
