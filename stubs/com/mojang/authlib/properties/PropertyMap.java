// Stand-in for the authlib classes that the Bukkit server ships, not the real ones.
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Property> {
}
