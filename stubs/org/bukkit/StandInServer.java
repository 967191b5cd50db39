// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Everything here runs on one thread, driven by lines read from standard input, unlike a real
 * Bukkit server, which runs its own game loop.
 */
public class StandInServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Bukkit.players = new ArrayList<>();
        Bukkit.commands = new HashMap<>();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put((String) name, new PluginCommand((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.dataFolder = new File(args[0], "plugins/" + description.get("name"));
        plugin.onEnable();
        CommandSender console = new CommandSender("console");
        console.setOp(true);
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            String[] words = (line.trim() + " ").split(" +", 3);
            Player player = Bukkit.getPlayerExact(words[0]);
            try {
                if (words[0].startsWith("/")) {
                    Bukkit.dispatchCommand(console, line.trim().substring(1));
                } else if (words[0].equals("join")) {
                    Bukkit.players.add(new Player(words[1]));
                } else if (words[0].equals("op")) {
                    Bukkit.getPlayerExact(words[1]).setOp(true);
                } else if (words[1].startsWith("/")) {
                    player.performCommand(words[1].substring(1) + " " + words[2]);
                } else if (words[1].equals("chat")) {
                    // The chat event is fired on the main thread, although Bukkit fires it from a
                    // separate thread for chat that comes from a player.
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2].trim());
                    Bukkit.getPluginManager().callEvent(event);
                    if (!event.isCancelled()) {
                        System.out.println("<" + player.getName() + "> " + words[2].trim());
                    }
                } else if (words[1].equals("item")) {
                    String[] item = (words[2] + " 0").split(" +");
                    player.getInventory().setItem(Integer.parseInt(item[0]), new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[2]), Short.parseShort(item[3])));
                } else if (words[1].equals("use")) {
                    // Slot 0 serves as the item in hand, where Bukkit reports the item the player
                    // actually holds.
                    Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
                } else if (words[1].equals("click")) {
                    click(player, Integer.parseInt(words[2].trim()));
                } else if (words[1].equals("close")) {
                    player.closeInventory();
                } else if (words[1].equals("show")) {
                    InventoryView view = player.getOpenInventory();
                    Inventory top = view == null ? new Inventory(0, null) : view.getTopInventory();
                    player.sendMessage("view " + top.getTitle() + ", cursor " + (view == null ? null : view.cursor));
                    for (int slot = 0; slot < top.getSize() + 36; slot++) {
                        ItemStack item = slot < top.getSize() ? top.getItem(slot) : player.getInventory().getItem(slot - top.getSize());
                        if (item != null) {
                            player.sendMessage("slot " + slot + ": " + item);
                        }
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("[server] cannot run " + line + ": " + e);
            }
            // Queued tasks run once after each input line, not twenty times a second as on a
            // Bukkit server.
            Bukkit.scheduler.tick();
        }
    }

    private static void click(Player player, int rawSlot) {
        InventoryView view = player.getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            int size = view.getTopInventory().getSize();
            Inventory inventory = rawSlot < size ? view.getTopInventory() : player.getInventory();
            int slot = rawSlot < size ? rawSlot : rawSlot - size;
            ItemStack current = inventory.getItem(slot);
            ItemStack cursor = view.cursor;
            if (cursor != null && cursor.isSimilar(current)) {
                // Stacks merge up to 64 whatever the material, where Bukkit uses the material's
                // own maximum stack size.
                int moved = Math.min(cursor.getAmount(), 64 - current.getAmount());
                current.setAmount(current.getAmount() + moved);
                cursor.setAmount(cursor.getAmount() - moved);
                view.cursor = cursor.getAmount() > 0 ? cursor : null;
            } else {
                inventory.setItem(slot, cursor);
                view.cursor = current;
            }
        }
    }
}
