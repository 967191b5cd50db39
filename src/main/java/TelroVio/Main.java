/*
 * Plug-in entry point: keeps itself in a static field for the other classes, builds the
 * configuration, table handler, editor and recipe handler, and binds the telrovio command to
 * Commands.
 */
package TelroVio;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start, through which the parts reach each other.
 */
public class Main extends JavaPlugin {

    private static Main instance;

    private Configuration configuration;
    private RecipeHandler recipeHandler;
    private TableHandler tableHandler;
    private InGameEditor inGameEditor;

    @Override
    public void onEnable() {
        // Set before reload, because Configuration's constructor reaches the data folder through
        // getInstance().
        instance = this;
        reload(false);
        getCommand("telrovio").setExecutor(new Commands());
    }

    public void reload(boolean reload) {
        configuration = new Configuration();
        // A reload replaces only the configuration and recipe handler; the table handler and
        // editor keep their maps and their single event registration.
        if (!reload) {
            tableHandler = new TableHandler();
            inGameEditor = new InGameEditor();
            Bukkit.getPluginManager().registerEvents(tableHandler, this);
            Bukkit.getPluginManager().registerEvents(inGameEditor, this);
        }
        recipeHandler = new RecipeHandler();
    }

    public static Main getInstance() {
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public RecipeHandler getRecipeHandler() {
        return recipeHandler;
    }

    public TableHandler getTableHandler() {
        return tableHandler;
    }

    public InGameEditor getInGameEditor() {
        return inGameEditor;
    }
}
