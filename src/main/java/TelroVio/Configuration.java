/*
 * Serves the chat prefix and the message texts from config.yml with & colour codes translated;
 * each new instance rereads the file, and Main builds one at every reload.
 */
package TelroVio;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml in the data folder; missing keys are written with their defaults.
 */
public class Configuration {

    private FileConfiguration configuration;

    public Configuration() {
        File file = new File(Main.getInstance().getDataFolder(), "config.yml");

        configuration = YamlConfiguration.loadConfiguration(file);
        // copyDefaults is what makes the save below write the defaults into the file, and values
        // already in the file win over them.
        configuration.options().copyDefaults(true);

        configuration.addDefault("Prefix", "&8[&6TelroVio&8] ");
        configuration.addDefault("Messages.InventoryName", "&8TelroVio Crafting");
        configuration.addDefault("Messages.ItemName", "&6TelroVio Table");

        try {
            configuration.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPrefix() {
        return ChatColor.translateAlternateColorCodes('&', configuration.getString("Prefix"));
    }

    /**
     * Example: InventoryName reads Messages.InventoryName, by default &8TelroVio Crafting, and
     * returns §8TelroVio Crafting.
     */
    public String getMessage(String name) {
        return ChatColor.translateAlternateColorCodes('&', configuration.getString("Messages." + name));
    }
}
