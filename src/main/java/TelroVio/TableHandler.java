/*
 * Fills the table inventory with panes around the grid and result slot, opens it when the table
 * item is used, and keeps the result slot showing the first recipe the grid matches. A result
 * click takes each ingredient's amount from the grid and gives the result or runs the recipe's
 * command; closing gives back what stays in the grid. Table views are recognised only by the
 * configured InventoryName title, read at each event.
 */
package TelroVio;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * The 4x4 crafting table: a 54-slot inventory whose grid is crafted into the result slot.
 */
public class TableHandler implements Listener {

    // Shape row r, column c lies in slot 10 + 9r + c.
    public static final int[] GRID_SLOTS = {10, 11, 12, 13, 19, 20, 21, 22, 28, 29, 30, 31, 37, 38, 39, 40};
    /**
     * Row 2, column 7 of the nine-wide inventory: 2 * 9 + 7.
     */
    public static final int RESULT_SLOT = 25;

    // The table's layout, which the editor uses under its own title.
    public Inventory createInventory(String title) {
        Inventory inventory = Bukkit.createInventory(null, 54, title);
        ItemStack filler = ItemStackUtils.getItem(Material.STAINED_GLASS_PANE, 1, 15, " ");
        for (int slot = 0; slot < 54; slot++) {
            if (isFiller(slot)) {
                inventory.setItem(slot, filler);
            }
        }
        return inventory;
    }

    public static boolean isFiller(int slot) {
        // binarySearch needs GRID_SLOTS in ascending order, which it is. Raw slots 54 and up
        // belong to the player's inventory and are never filler: 9 is filler, while 10, 25 and 60
        // are not.
        return slot < 54 && slot != RESULT_SLOT && Arrays.binarySearch(GRID_SLOTS, slot) < 0;
    }

    public void openCraftingTable(Player player, Inventory inventory) {
        // null builds a table under the configured name; the editor passes its own inventory.
        player.openInventory(inventory == null ? createInventory(Main.getInstance().getConfiguration().getMessage("InventoryName")) : inventory);
    }

    // Next tick: a click lands after its event, and a reload sets the new RecipeHandler later.
    public void updateInventory(Inventory inventory, InventoryView view) {
        Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
            CraftingRecipe recipe = getMatchingRecipe(inventory);
            inventory.setItem(RESULT_SLOT, recipe == null ? null : recipe.getResult());
        });
    }

    private CraftingRecipe getMatchingRecipe(Inventory inventory) {
        ItemStack[] grid = new ItemStack[16];
        for (int i = 0; i < 16; i++) {
            grid[i] = inventory.getItem(GRID_SLOTS[i]);
        }
        // When several recipes fit the grid, the first in the order of getRecipes().values() wins.
        for (CraftingRecipe recipe : Main.getInstance().getRecipeHandler().getRecipes().values()) {
            if (recipe.matches(grid)) {
                return recipe;
            }
        }
        return null;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getView().getTitle().equals(Main.getInstance().getConfiguration().getMessage("InventoryName"))) {
            Inventory inventory = event.getView().getTopInventory();
            // The shown result is never picked up; craft checks the grid again and hands out a
            // copy.
            if (event.getRawSlot() == RESULT_SLOT) {
                event.setCancelled(true);
                craft((Player) event.getWhoClicked(), inventory);
            } else if (isFiller(event.getRawSlot())) {
                event.setCancelled(true);
            }
            // Every click in the view, even in the player's own inventory, schedules a recheck.
            updateInventory(inventory, event.getView());
        }
    }

    private void craft(Player player, Inventory inventory) {
        CraftingRecipe recipe = getMatchingRecipe(inventory);
        if (recipe != null) {
            for (int i = 0; i < 16; i++) {
                ItemStack ingredient = recipe.getIngredients()[i];
                if (ingredient != null) {
                    ItemStack itemStack = inventory.getItem(GRID_SLOTS[i]);
                    // matches required a similar stack of at least this amount, so the count never
                    // goes below zero: three apples in slot 30 for a one-apple slot leave two, and
                    // one apple leaves the slot empty.
                    itemStack.setAmount(itemStack.getAmount() - ingredient.getAmount());
                    inventory.setItem(GRID_SLOTS[i], itemStack.getAmount() > 0 ? itemStack : null);
                }
            }
            if (recipe.isCommandEnabled()) {
                player.performCommand(recipe.getCommand());
            } else {
                // clone keeps the recipe's stored result out of the player's inventory.
                give(player, recipe.getResult().clone());
            }
        }
    }

    private void give(Player player, ItemStack itemStack) {
        // addItem returns what did not fit, and that is dropped at the player's location.
        for (ItemStack lostItem : player.getInventory().addItem(itemStack).values()) {
            player.getWorld().dropItem(player.getLocation(), lostItem);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getView().getTitle().equals(Main.getInstance().getConfiguration().getMessage("InventoryName"))) {
            // Only the grid is given back; the result slot holds just the displayed result.
            for (int slot : GRID_SLOTS) {
                ItemStack itemStack = event.getView().getTopInventory().getItem(slot);
                if (itemStack != null) {
                    give((Player) event.getPlayer(), itemStack);
                }
            }
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // A reference item is built at each use from the configured name; isSimilar ignores
            // the amount, so any stack of the table item opens it.
            if (ItemStackUtils.getItem(Material.WORKBENCH, 1, 0, Main.getInstance().getConfiguration().getMessage("ItemName")).isSimilar(event.getItem())) {
                event.setCancelled(true);
                openCraftingTable(event.getPlayer(), null);
            }
        }
    }
}
