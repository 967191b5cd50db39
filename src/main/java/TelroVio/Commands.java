/*
 * Runs the admin command that opens the crafting table, opens the in-game recipe editor, reloads
 * the configuration, or gives table items to a player. It first checks the command name and the
 * admin permission, then branches on the number of arguments and finally on the first argument.
 * Several length checks run one after another, but each matches a distinct subcommand, so at most
 * one branch acts per call. Every message uses the prefix from the main instance's configuration,
 * and all work goes to the table handler, the in-game editor or the main instance.
 */
package TelroVio;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /telrovio and its subcommands, chosen by argument count and then by the
 * first argument.
 */
public class Commands implements CommandExecutor {

    // Minor version of the server, e.g. 13 for 1.13.x
    private final static int versionId = Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].replace(".", "#").split("#")[1]);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A sender without the permission, or a different command name, gets no message at all and
        // the method still returns true.
        if (cmd.getName().equalsIgnoreCase("telrovio") && sender.hasPermission("telrovio.admin")) {
            // With no arguments, the help list is the only response, and nothing else runs.
            if (args.length == 0) {
                sender.sendMessage("§7/telroVio " + "editor §8| §9Open the Custom Editor Menu");
                sender.sendMessage("§7/telroVio " + "editor <name> §8| §9Edit a Custom Recipe");
                sender.sendMessage("§7/telroVio " + "give <player> <amount> §8| §9Give Table's");
                sender.sendMessage("§7/telroVio " + "open <player> §8| §9Open the Table");
                sender.sendMessage("§7/telroVio " + "open §8| §9Open the Table");
                sender.sendMessage("§7/telroVio " + "reload §8| §9Reload the configuration");
            }
            // "open" with one argument targets the sender and so requires a player, unlike the
            // two-argument form, which a console can use.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("open")) {
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        // The null second argument is passed through unchanged to the table
                        // handler, just as in the two-argument open branch.
                        Main.getInstance().getTableHandler().openCraftingTable(player, null);
                        sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aOpening the Crafting-Table..");
                    } else {
                        sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§cYou are not an Player!");
                    }
                }
            }
            // Two-argument forms: "editor <name>" opens the named recipe for the sending player,
            // and "open <player>" opens the table for someone else.
            if (args.length == 2) {
                if (args[0].equalsIgnoreCase("editor")) {
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        if (Main.getInstance().getInGameEditor().open(player, args[1])) {
                            player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§7The InGame Editor has been opened.");
                        } else {
                            player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§cThe Custom Recipe doesn't exist!");
                        }
                    }
                }
                if (args[0].equalsIgnoreCase("open")) {
                    // Bukkit.getPlayer can match an online player by name prefix, whereas the give
                    // branch uses getPlayerExact and needs the full name.
                    Player player = Bukkit.getPlayer(args[1]);
                    if (player == null) {
                        sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§cThe Player §7" + args[1] + " §cis not online!");
                        return false;
                    }
                    Main.getInstance().getTableHandler().openCraftingTable(player, null);
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aOpened the Crafting-Table for §7" + args[1]);
                }
            }
            // A second one-argument block handles "editor" and "reload", which do not overlap with
            // the "open" check above.
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("editor")) {
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        // Returns false when the editor refuses to open, which the message
                        // attributes to the last recipe still lacking a name.
                        if (Main.getInstance().getInGameEditor().open(player)) {
                            player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§7The InGame Editor has been opened.");
                        } else {
                            player.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§cYou need to set a Name for your last Recipe first!");
                        }
                    }
                }
                if (args[0].equalsIgnoreCase("reload")) {
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading the configuration..");
                    // The completion message is sent after reload returns, so it reads the prefix
                    // from the reloaded configuration.
                    Main.getInstance().reload(true);
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading complete.");
                }
            }
            if (args.length == 3) {
                if (args[0].equalsIgnoreCase("give")) {
                    String playerName = args[1];
                    String amountValue = args[2];
                    int amount;

                    // A non-numeric amount is rejected before the player lookup, so a bad amount
                    // is reported even when the name is also wrong.
                    try {
                        amount = Integer.parseInt(amountValue);
                    } catch (Exception e) {
                        sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + amountValue + " §7is not a valid number");
                        return false;
                    }

                    Player player = Bukkit.getPlayerExact(playerName);
                    if (player == null) {
                        sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName + " §7is not online!");
                        return false;
                    }

                    // versionId comes from the Bukkit version, for example "1.13.2-R0.1-SNAPSHOT",
                    // which becomes "1.13.2", then "1#13#2", and then 13. A value of 13 or higher
                    // selects LEGACY_WORKBENCH. Looking the material up by its string name avoids
                    // referring to an enum constant that exists on only one API.
                    Map<Integer, ItemStack> lostItems = player.getInventory().addItem(ItemStackUtils.getItem(versionId >= 13 ? Material.valueOf("LEGACY_WORKBENCH") : Material.valueOf("WORKBENCH"), amount, 0, Main.getInstance().getConfiguration().getMessage("ItemName")));
                    // Items that didn't fit into the inventory are dropped at the player's location
                    if (!lostItems.isEmpty()) {
                        // addItem returns the stacks that did not fit, keyed by argument index,
                        // and each one is dropped separately.
                        for (ItemStack itemStack : lostItems.values()) {
                            player.getWorld().dropItem(player.getLocation(), itemStack);
                        }
                    }

                    // The amount is echoed as the raw argument text, so "05" is shown as "05x"
                    // even though 5 items are given.
                    sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName + " §7received §6" + amountValue + "x §7( " + Main.getInstance().getConfiguration().getMessage("ItemName") + " §7)");
                }
            }
        }
        // Only the error paths above return false, so only they show the usage text.
        return true;
    }
}
