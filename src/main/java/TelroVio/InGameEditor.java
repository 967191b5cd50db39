/*
 * Lets an admin lay out a recipe in a copy of the table inventory under its own title. The open
 * methods fill the grid from an existing recipe or leave it empty. On close, the layout is checked
 * for a result and an ingredient, then an edited recipe is saved at once, while a new one waits in
 * unnamed until the player's next chat line names it. Both maps are keyed by player name.
 */
package TelroVio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Closing the editor saves the recipe laid out in it as a recipe file.
 */
public class InGameEditor implements Listener {

    /**
     * Editor views are told apart only by this title; if the configured InventoryName were the
     * same text, TableHandler's click and close handlers would act here too.
     */
    private static final String TITLE = "§8InGame Editor";

    // The recipe each player is editing, by player name; null for a new one.
    private Map<String, String> editing = new HashMap<>();
    // New recipes that wait for their name, the player's next chat line.
    private Map<String, Inventory> unnamed = new ConcurrentHashMap<>();

    /**
     * Refuses with false while the player's last new recipe still waits for a name, so a second
     * layout cannot replace the one held in unnamed.
     */
    public boolean open(Player player) {
        if (unnamed.containsKey(player.getName())) {
            return false;
        }
        Main.getInstance().getTableHandler().openCraftingTable(player, Main.getInstance().getTableHandler().createInventory(TITLE));
        // A null entry marks a new recipe for onInventoryClose.
        editing.put(player.getName(), null);
        return true;
    }

    public boolean open(Player player, String name) {
        CraftingRecipe recipe = Main.getInstance().getRecipeHandler().getCraftingRecipe(name);
        if (recipe == null) {
            return false;
        }
        Inventory inventory = Main.getInstance().getTableHandler().createInventory(TITLE);
        // Ingredient i goes to GRID_SLOTS[i]; null ingredients leave the slot empty.
        for (int i = 0; i < 16; i++) {
            inventory.setItem(TableHandler.GRID_SLOTS[i], recipe.getIngredients()[i]);
        }
        inventory.setItem(TableHandler.RESULT_SLOT, recipe.getResult());
        Main.getInstance().getTableHandler().openCraftingTable(player, inventory);
        editing.put(player.getName(), name);
        return true;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Only the filler panes are locked; the grid, result slot 25 and raw slots 54 and up, the
        // player's own inventory, stay free for laying out items.
        if (event.getView().getTitle().equals(TITLE) && TableHandler.isFiller(event.getRawSlot())) {
            event.setCancelled(true);
        }
    }

    // An edited recipe is saved at once, a new one once named. The items are not given back.
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getView().getTitle().equals(TITLE)) {
            Player player = (Player) event.getPlayer();
            Inventory inventory = event.getView().getTopInventory();
            // Removed before the checks, so the entry is gone even when nothing is saved; a new
            // recipe and a missing entry both give null.
            String name = editing.remove(player.getName());
            boolean hasIngredient = false;
            for (int slot : TableHandler.GRID_SLOTS) {
                hasIngredient |= inventory.getItem(slot) != null;
            }
            // Without a result, or with all 16 grid slots empty, the layout is dropped with a
            // message.
            if (inventory.getItem(TableHandler.RESULT_SLOT) == null || !hasIngredient) {
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§cA Recipe needs a Result and an Ingredient, nothing was saved.");
            } else if (name != null) {
                save(player, name, inventory);
            } else {
                unnamed.put(player.getName(), inventory);
                player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§7Type the Name of the new Recipe in the Chat.");
            }
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // Removing first lets only the player's next chat line after closing count as the name.
        Inventory inventory = unnamed.remove(event.getPlayer().getName());
        if (inventory != null) {
            event.setCancelled(true);
            // The chat event arrives off the main thread, so save, which writes the file, reloads
            // and messages the player, is scheduled onto it with the message and inventory
            // captured.
            Bukkit.getScheduler().runTask(Main.getInstance(), () -> save(event.getPlayer(), event.getMessage(), inventory));
        }
    }

    // A letter for each different ingredient, a space for an empty slot. Other keys of the file stay.
    private void save(Player player, String name, Inventory inventory) {
        // The chat line is used as the file name as it stands, e.g. gold gives recipes/gold.yml.
        File file = new File(Main.getInstance().getDataFolder(), "recipes/" + name + ".yml");
        FileConfiguration recipeConfiguration = YamlConfiguration.loadConfiguration(file);
        // Clearing Ingredient drops letters left from an older layout of the same recipe.
        recipeConfiguration.set("Ingredient", null);

        List<ItemStack> ingredients = new ArrayList<>();
        String shape = "";
        for (int slot : TableHandler.GRID_SLOTS) {
            ItemStack itemStack = inventory.getItem(slot);
            if (itemStack == null) {
                shape += " ";
            } else {
                // contains and indexOf use ItemStack.equals, so stacks equal in type, data, meta
                // and amount share a letter, while two apples and one apple get two; 16 slots keep
                // the letters within A to P.
                if (!ingredients.contains(itemStack)) {
                    ingredients.add(itemStack);
                    setItem(recipeConfiguration, "Ingredient." + (char) ('A' + ingredients.indexOf(itemStack)), itemStack);
                }
                shape += (char) ('A' + ingredients.indexOf(itemStack));
            }
        }
        // The 16 characters split into four rows; a diamond in slot 10 and sticks in slot 19 give
        // 'A   ', 'B   ', '    ', '    '.
        recipeConfiguration.set("Shape", Arrays.asList(shape.substring(0, 4), shape.substring(4, 8), shape.substring(8, 12), shape.substring(12)));
        setItem(recipeConfiguration, "Result", inventory.getItem(TableHandler.RESULT_SLOT));

        try {
            recipeConfiguration.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // reload(true) builds a new Configuration and RecipeHandler, so the saved file takes part
        // in matching from then on.
        Main.getInstance().reload(true);
        player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aThe Recipe §7" + name + " §ahas been saved.");
    }

    /**
     * Writes material name, amount, durability as Data, display name and lore with Enabled flags
     * set by whether the meta returns them, and enchantments as NAME:level strings such as
     * DURABILITY:3.
     */
    private void setItem(FileConfiguration recipeConfiguration, String path, ItemStack itemStack) {
        ItemMeta meta = itemStack.getItemMeta();
        List<String> enchantments = new ArrayList<>();
        for (Map.Entry<Enchantment, Integer> enchantment : meta.getEnchants().entrySet()) {
            enchantments.add(enchantment.getKey().getName() + ":" + enchantment.getValue());
        }

        recipeConfiguration.set(path + ".TypeId", itemStack.getType().name());
        recipeConfiguration.set(path + ".Amount", itemStack.getAmount());
        recipeConfiguration.set(path + ".Data", itemStack.getDurability());
        recipeConfiguration.set(path + ".DisplayNameEnabled", meta.getDisplayName() != null);
        recipeConfiguration.set(path + ".DisplayName", meta.getDisplayName());
        recipeConfiguration.set(path + ".LoreEnabled", meta.getLore() != null);
        recipeConfiguration.set(path + ".Lore", meta.getLore());
        recipeConfiguration.set(path + ".EnchantmentsEnabled", !enchantments.isEmpty());
        recipeConfiguration.set(path + ".Enchantments", enchantments);
    }
}
