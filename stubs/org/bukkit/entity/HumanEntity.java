// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class HumanEntity extends CommandSender {
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView view;

    public HumanEntity(String name) {
        super(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    /**
     * No InventoryOpenEvent is fired here, unlike Bukkit; only closing a view raises an event.
     */
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        return view = new InventoryView(top, this);
    }

    public void closeInventory() {
        if (view != null) {
            InventoryView closed = view;
            view = null;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }
}
