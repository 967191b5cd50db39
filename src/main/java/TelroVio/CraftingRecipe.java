package TelroVio;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/**
 * A 4x4 recipe: four shape rows whose characters stand for ingredients, and a result.
 */
public class CraftingRecipe {

    private String name;
    private String[] shape;
    private Map<Character, ItemStack> ingredientMap = new HashMap<>();
    // Row by row, the ingredient of each grid slot; null where the slot stays empty.
    private ItemStack[] ingredients = new ItemStack[16];
    private ItemStack result;
    private boolean commandEnabled;
    private String command;

    public CraftingRecipe(String name) {
        this.name = name;
    }

    public void shape(String... shape) {
        this.shape = shape;
    }

    public void setIngredient(char key, ItemStack itemStack) {
        ingredientMap.put(key, itemStack);
    }

    // A shape character without an ingredient is an empty slot.
    public void update() {
        for (int i = 0; i < 16; i++) {
            ingredients[i] = ingredientMap.get(shape[i / 4].charAt(i % 4));
        }
    }

    // Empty where the layout is empty, elsewhere a similar item with at least the amount.
    public boolean matches(ItemStack[] grid) {
        for (int i = 0; i < 16; i++) {
            if (ingredients[i] == null ? grid[i] != null : !ingredients[i].isSimilar(grid[i]) || grid[i].getAmount() < ingredients[i].getAmount()) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public ItemStack[] getIngredients() {
        return ingredients;
    }

    public ItemStack getResult() {
        return result;
    }

    public void setResult(ItemStack result) {
        this.result = result;
    }

    public boolean isCommandEnabled() {
        return commandEnabled;
    }

    public void setCommandEnabled(boolean commandEnabled) {
        this.commandEnabled = commandEnabled;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
