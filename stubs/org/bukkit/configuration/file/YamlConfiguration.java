// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
    /**
     * Any read or parse failure is dropped without a message, leaving the configuration empty,
     * whereas Bukkit logs it.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(file);
        } catch (Exception e) {
        }
        return configuration;
    }
}
