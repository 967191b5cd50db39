// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack rest = stacks[i].clone();
            for (int slot = 0; slot < 2 * items.length && rest.getAmount() > 0; slot++) {
                ItemStack item = items[slot % items.length];
                if (slot < items.length ? rest.isSimilar(item) : item == null) {
                    int had = item == null ? 0 : item.getAmount();
                    // Caps each stack at 64 whatever the material, where Bukkit uses the
                    // material's maximum stack size.
                    int moved = Math.min(rest.getAmount(), 64 - had);
                    items[slot % items.length] = rest.clone();
                    items[slot % items.length].setAmount(had + moved);
                    rest.setAmount(rest.getAmount() - moved);
                }
            }
            if (rest.getAmount() > 0) {
                left.put(i, rest);
            }
        }
        return left;
    }
}
