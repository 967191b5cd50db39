// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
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
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Bukkit.reset();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.dataFolder = new File(args.length > 0 ? args[0] : "server", "plugins/" + description.get("name"));
        plugin.onEnable();
        CommandSender console = new CommandSender("console");
        console.setOp(true);
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].startsWith("/")) {
                Bukkit.dispatchCommand(console, line.trim().substring(1));
            } else if (words[0].equals("join")) {
                Bukkit.players.add(new Player(words[1]));
            } else if (words[0].equals("op")) {
                Bukkit.getPlayerExact(words[1]).setOp(true);
            } else if (words.length > 1) {
                Player player = Bukkit.getPlayerExact(words[0]);
                String rest = words.length > 2 ? words[2] : "";
                if (player == null) {
                    console.sendMessage(words[0] + " is not online");
                } else if (words[1].startsWith("/")) {
                    player.performCommand(line.trim().substring(words[0].length()).trim().substring(1));
                } else if (words[1].equals("chat")) {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
                    Bukkit.getPluginManager().callEvent(event);
                    if (!event.isCancelled()) {
                        System.out.println("<" + player.getName() + "> " + rest);
                    }
                } else if (words[1].equals("item")) {
                    String[] item = rest.split("\\s+");
                    player.getInventory().setItem(Integer.parseInt(item[0]), new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[2]), Short.parseShort(item.length > 3 ? item[3] : "0")));
                } else if (words[1].equals("use")) {
                    Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(0)));
                } else if (words[1].equals("click") && player.getOpenInventory() != null) {
                    click(player.getOpenInventory(), Integer.parseInt(rest));
                } else if (words[1].equals("close")) {
                    player.closeInventory();
                } else if (words[1].equals("show")) {
                    show(player);
                }
            }
            Bukkit.scheduler.tick();
        }
    }

    private static void click(InventoryView view, int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            Inventory top = view.getTopInventory();
            Inventory inventory = rawSlot < top.getSize() ? top : view.getPlayer().getInventory();
            int slot = rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
            ItemStack current = inventory.getItem(slot);
            ItemStack cursor = view.cursor;
            if (cursor != null && cursor.isSimilar(current)) {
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

    private static void show(Player player) {
        InventoryView view = player.getOpenInventory();
        if (view != null) {
            player.sendMessage("view " + view.getTitle() + ", cursor " + view.cursor);
            show(player, "slot", view.getTopInventory());
        }
        show(player, "inventory", player.getInventory());
    }

    private static void show(Player player, String label, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                player.sendMessage(label + " " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}
