// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UnsafeValues {
    /**
     * Keeps the argument string unparsed in the meta's tags field, where CraftBukkit parses it as
     * NBT.
     */
    public ItemStack modifyItemStack(ItemStack stack, String arguments) {
        ItemMeta meta = stack.getItemMeta();
        meta.tags = arguments;
        stack.setItemMeta(meta);
        return stack;
    }
}
