/*
 * Reads custom crafting recipes from YAML files in the plugin's recipes folder and turns each file
 * into a CraftingRecipe with a fully built result item and one item per ingredient symbol. The
 * constructor does all of the work. On first run it writes a sample file. It then parses every
 * file in the folder, builds each ItemStack from its type, amount and data, then applies NBT tags
 * and meta such as name, lore, enchantments, skull texture, potions, flags and leather colour. It
 * then stores the recipe under its file name. After loading, it refreshes any crafting-table
 * inventories players already have open, so they show the new recipes.
 */
package TelroVio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

/**
 * Recipes are read only in the constructor and there is no reload method here, so picking up
 * edited files means building a new instance.
 */
public class RecipeHandler {

    /**
     * Keyed by the recipe file name with ".yml" removed, and filled only by the constructor loop.
     */
    private Map<String, CraftingRecipe> craftingRecipes;
    // Minor server version, e.g. 12 for 1.12.2
    private static int versionId = Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].replace(".", "#").split("#")[1]);

    /**
     * Any malformed recipe file makes the constructor throw partway through the loop, because none
     * of the parsing below is wrapped in a try. Recipes loaded before that file are then lost
     * along with the instance.
     */
    public RecipeHandler() {
        craftingRecipes = new HashMap<>();

        File recipesFolder = new File(Main.getInstance().getDataFolder(), "recipes");

        // The sample recipe is written only when the folder itself is missing; an existing but
        // empty folder yields no recipes and no sample.
        if (!recipesFolder.exists()) {
            recipesFolder.mkdirs();

            File defaultRecipe = new File(Main.getInstance().getDataFolder(), "recipes/defaultRecipe.yml");

            FileConfiguration recipeConfiguration = YamlConfiguration.loadConfiguration(defaultRecipe);
            // With copyDefaults on, the values given through addDefault below are written out by
            // save, alongside the two keys set directly.
            recipeConfiguration.options().copyDefaults(true);

            recipeConfiguration.set("ItemMetaCheckDisabled", false);
            recipeConfiguration.set("NBTCheckDisabled", false);
            // The shape is four rows of four symbols, where each letter is looked up under
            // Ingredient; here X marks the central 2x2 block and maps to Ingredient.X.
            recipeConfiguration.addDefault("Shape", Arrays.asList("OOOO", "OXXO", "OXXO", "OOOO"));

            recipeConfiguration.addDefault("Ingredient.X.TypeId", "APPLE");
            recipeConfiguration.addDefault("Ingredient.X.Amount", 1);
            recipeConfiguration.addDefault("Ingredient.X.Data", 0);
            recipeConfiguration.addDefault("Ingredient.X.Unbreakable", false);
            recipeConfiguration.addDefault("Ingredient.X.DisplayNameEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.DisplayName", "");
            recipeConfiguration.addDefault("Ingredient.X.LoreEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.Lore", Arrays.asList("&cfirst lore", "&csecond lore"));
            recipeConfiguration.addDefault("Ingredient.X.EnchantmentsEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.Enchantments", Arrays.asList("KNOCKBACK:1"));
            recipeConfiguration.addDefault("Ingredient.X.SkullEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.SkullTexture", "INSERT SKULL TEXTURE");
            recipeConfiguration.addDefault("Ingredient.X.PotionEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.Potions", Arrays.asList(""));
            recipeConfiguration.addDefault("Ingredient.X.ItemFlagsEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.ItemFlags", Arrays.asList(""));
            recipeConfiguration.addDefault("Ingredient.X.LeatherEnabled", false);
            recipeConfiguration.addDefault("Ingredient.X.LeatherColor.Red", 255);
            recipeConfiguration.addDefault("Ingredient.X.LeatherColor.Green", 255);
            recipeConfiguration.addDefault("Ingredient.X.LeatherColor.Blue", 255);
            recipeConfiguration.addDefault("Ingredient.X.NBTTags", "");

            recipeConfiguration.addDefault("Result.TypeId", "APPLE");
            recipeConfiguration.addDefault("Result.Amount", 4);
            recipeConfiguration.addDefault("Result.Data", 0);
            recipeConfiguration.addDefault("Result.Unbreakable", false);
            recipeConfiguration.addDefault("Result.DisplayNameEnabled", true);
            recipeConfiguration.addDefault("Result.DisplayName", "&6Super Amazing Apple");
            recipeConfiguration.addDefault("Result.LoreEnabled", true);
            recipeConfiguration.addDefault("Result.Lore", Arrays.asList("&aA delicious apple"));
            recipeConfiguration.addDefault("Result.EnchantmentsEnabled", false);
            recipeConfiguration.addDefault("Result.Enchantments", Arrays.asList("KNOCKBACK:1"));
            recipeConfiguration.addDefault("Result.SkullEnabled", false);
            recipeConfiguration.addDefault("Result.SkullTexture", "INSERT SKULL TEXTURE");
            recipeConfiguration.addDefault("Result.PotionEnabled", false);
            // Potion entries have the form NAME:duration:amplifier:ambient:particles, the order
            // the loader below splits them in.
            recipeConfiguration.addDefault("Result.Potions", Arrays.asList("HEALTH_BOOST:100:1:false:true", "INVISIBILITY:20:1:true:true"));
            recipeConfiguration.addDefault("Result.ItemFlagsEnabled", false);
            recipeConfiguration.addDefault("Result.ItemFlags", Arrays.asList("HIDE_ENCHANTS"));
            recipeConfiguration.addDefault("Result.LeatherEnabled", false);
            recipeConfiguration.addDefault("Result.LeatherColor.Red", 255);
            recipeConfiguration.addDefault("Result.LeatherColor.Green", 255);
            recipeConfiguration.addDefault("Result.LeatherColor.Blue", 255);
            recipeConfiguration.addDefault("Result.NBTTags", "");

            recipeConfiguration.addDefault("Result.ItemReplace.CommandEnabled", false);
            recipeConfiguration.addDefault("Result.ItemReplace.Command", "");

            // Save errors are only printed, and construction goes on; the loop below reads
            // whatever is on disk.
            try {
                recipeConfiguration.save(defaultRecipe);
                recipeConfiguration.load(defaultRecipe);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every entry in the folder is treated as a recipe, whatever its extension.
        for (File recipe : recipesFolder.listFiles()) {
            // The recipe name is the file name with every ".yml" removed, so "apple.yml" becomes
            // "apple".
            CraftingRecipe craftingRecipe = new CraftingRecipe(recipe.getName().replace(".yml", ""));
            FileConfiguration recipeConfiguration = YamlConfiguration.loadConfiguration(recipe);

            List<String> shape = recipeConfiguration.getStringList("Shape");

            // Exactly the first four rows are used. A Shape list with fewer than four entries
            // throws IndexOutOfBoundsException, and extra rows are ignored.
            craftingRecipe.shape(shape.get(0), shape.get(1), shape.get(2), shape.get(3));

            // A purely numeric TypeId such as "260" is looked up as a legacy numeric id; anything
            // else, such as "APPLE", must be an exact Material constant name, or Material.valueOf
            // throws.
            boolean resultValidNumber = isNumber(recipeConfiguration.getString("Result.TypeId"));
            String resultTypeId = recipeConfiguration.getString("Result.TypeId");
            int resultAmount = recipeConfiguration.getInt("Result.Amount");
            int resultData = recipeConfiguration.getInt("Result.Data");
            boolean resultUnbreakable = recipeConfiguration.getBoolean("Result.Unbreakable");
            boolean resultDisplayNameEnabled = recipeConfiguration.getBoolean("Result.DisplayNameEnabled");
            String resultDisplayName = recipeConfiguration.getString("Result.DisplayName");
            boolean resultLoreEnabled = recipeConfiguration.getBoolean("Result.LoreEnabled");
            List<String> resultLore = recipeConfiguration.getStringList("Result.Lore");
            boolean resultEnchantmentsEnabled = recipeConfiguration.getBoolean("Result.EnchantmentsEnabled");
            List<String> resultEnchantments = recipeConfiguration.getStringList("Result.Enchantments");
            boolean resultSkullEnabled = recipeConfiguration.getBoolean("Result.SkullEnabled");
            String resultSkullTexture = recipeConfiguration.getString("Result.SkullTexture");
            boolean resultPotionEnabled = recipeConfiguration.getBoolean("Result.PotionEnabled");
            List<String> resultPotions = recipeConfiguration.getStringList("Result.Potions");
            boolean resultItemFlagsEnabled = recipeConfiguration.getBoolean("Result.ItemFlagsEnabled");
            List<String> resultItemFlags = recipeConfiguration.getStringList("Result.ItemFlags");
            boolean resultLeatherEnabled = recipeConfiguration.getBoolean("Result.LeatherEnabled");
            int resultLeatherRed = recipeConfiguration.getInt("Result.LeatherColor.Red");
            int resultLeatherGreen = recipeConfiguration.getInt("Result.LeatherColor.Green");
            int resultLeatherBlue = recipeConfiguration.getInt("Result.LeatherColor.Blue");
            String resultNBTTags = recipeConfiguration.getString("Result.NBTTags");

            boolean commandEnabled = recipeConfiguration.getBoolean("Result.ItemReplace.CommandEnabled");
            String command = recipeConfiguration.getString("Result.ItemReplace.Command");
            // The item-replace command settings are stored on the recipe as read; an absent
            // Command key gives null.
            craftingRecipe.setCommandEnabled(commandEnabled);
            craftingRecipe.setCommand(command);

            // Data is cast to short, so configured values outside the short range wrap; for
            // example 65539 becomes 3.
            ItemStack itemStack = new ItemStack(resultValidNumber ? Material.getMaterial(Integer.parseInt(resultTypeId)) : Material.valueOf(resultTypeId), resultAmount, (short) resultData);

            // NBT tags go on before the meta is fetched, and the returned stack replaces
            // itemStack, so all later meta changes build on the tagged item.
            itemStack = ItemStackUtils.applyNBTTags(itemStack, resultNBTTags);

            ItemMeta meta = itemStack.getItemMeta();
            // Unbreakable is applied only when the minor version is above 10; on older servers the
            // setting is ignored.
            if (versionId > 10) {
                meta.setUnbreakable(resultUnbreakable);
            }

            if (resultDisplayNameEnabled) {
                // '&' colour codes are translated, so "&6Super Amazing Apple" becomes gold text.
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', resultDisplayName));
            }

            if (resultLoreEnabled) {
                List<String> resultColoredLore = new ArrayList<>();

                for (String lore : resultLore) {
                    resultColoredLore.add(ChatColor.translateAlternateColorCodes('&', lore));
                }

                meta.setLore(resultColoredLore);
            }

            // Each entry is NAME:level. For example "KNOCKBACK:1" adds Knockback at level 1, and
            // the true flag lets levels above the normal maximum through. An entry without a colon
            // or with a non-numeric level throws.
            if (resultEnchantmentsEnabled) {
                for (String enchantment : resultEnchantments) {
                    String name = enchantment.split(":")[0];
                    int level = Integer.valueOf(enchantment.split(":")[1]);

                    meta.addEnchant(Enchantment.getByName(name), level, true);
                }
            }

            // The texture is applied when the type is the generic skull item, whatever its data,
            // or a player head with Data 3. Before version 13 both checks compare against
            // SKULL_ITEM, so the data value makes no difference there. On 13 and later,
            // LEGACY_SKULL_ITEM matches on type alone, while PLAYER_HEAD also needs Data 3.
            if (resultSkullEnabled && (itemStack.getType() == (versionId >= 13 ? Material.valueOf("LEGACY_SKULL_ITEM") : Material.valueOf("SKULL_ITEM")) || (itemStack.getType() == (versionId >= 13 ? Material.valueOf("PLAYER_HEAD") : Material.valueOf("SKULL_ITEM")) && resultData == 3))) {
                ItemStackUtils.addTexture(itemStack, meta, resultSkullTexture);
            }

            // Custom effects are added only if the item's meta is PotionMeta, and are otherwise
            // silently skipped. "HEALTH_BOOST:100:1:false:true" adds Health Boost for 100 ticks at
            // amplifier 1, without ambient but with particles. The true flag overwrites an
            // existing effect of the same type.
            if (resultPotionEnabled && meta instanceof PotionMeta) {
                PotionMeta potionMeta = (PotionMeta) meta;
                for (String potion : resultPotions) {
                    String name = potion.split(":")[0];
                    int duration = Integer.valueOf(potion.split(":")[1]);
                    int amplifier = Integer.valueOf(potion.split(":")[2]);
                    boolean ambient = Boolean.valueOf(potion.split(":")[3]);
                    boolean particles = Boolean.valueOf(potion.split(":")[4]);

                    potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(name), duration, amplifier, ambient, particles), true);
                }
            }
            // PotionItem is optional and not among the sample defaults. It is read whenever
            // present on versions above 8, regardless of PotionEnabled. Its form is
            // TYPE:extended:upgraded and it sets the potion's base type.
            if (versionId > 8 && meta instanceof PotionMeta) {
                PotionMeta potionMeta = (PotionMeta) meta;
                String potionItem = recipeConfiguration.getString("Result.PotionItem");

                if (potionItem != null) {
                    String name = potionItem.split(":")[0];
                    boolean extended = Boolean.valueOf(potionItem.split(":")[1]);
                    boolean upgraded = Boolean.valueOf(potionItem.split(":")[2]);

                    potionMeta.setBasePotionData(new PotionData(PotionType.valueOf(name), extended, upgraded));
                }
            }

            // Flag names must match ItemFlag constants exactly, or valueOf throws
            // IllegalArgumentException.
            if (resultItemFlagsEnabled) {
                for (String itemFlag : resultItemFlags) {
                    meta.addItemFlags(ItemFlag.valueOf(itemFlag));
                }
            }

            // The colour is applied only to leather armour meta; Color.fromRGB rejects components
            // outside 0 to 255.
            if (resultLeatherEnabled && meta instanceof LeatherArmorMeta) {
                LeatherArmorMeta leatherMeta = (LeatherArmorMeta) meta;
                leatherMeta.setColor(Color.fromRGB(resultLeatherRed, resultLeatherGreen, resultLeatherBlue));
            }

            // getItemMeta hands back a copy, so none of the changes above reach the item until the
            // meta is written back here.
            itemStack.setItemMeta(meta);
            craftingRecipe.setResult(itemStack);

            // Each key under Ingredient is one shape symbol. Only its first character is used when
            // registering, so a key "XY" registers as 'X'. A file with no Ingredient section makes
            // getConfigurationSection return null and this line throw.
            for (String charValue : recipeConfiguration.getConfigurationSection("Ingredient").getKeys(false)) {
                // Ingredients go through the same steps as the result, so a change to result
                // parsing usually needs the same change here.
                boolean ingredientValidNumber = isNumber(recipeConfiguration.getString("Ingredient." + charValue + ".TypeId"));
                String ingredientTypeId = recipeConfiguration.getString("Ingredient." + charValue + ".TypeId");
                int ingredientAmount = recipeConfiguration.getInt("Ingredient." + charValue + ".Amount");
                int ingredientData = recipeConfiguration.getInt("Ingredient." + charValue + ".Data");
                boolean ingredientUnbreakable = recipeConfiguration.getBoolean("Ingredient." + charValue + ".Unbreakable");
                boolean ingredientDisplayNameEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".DisplayNameEnabled");
                String ingredientDisplayName = recipeConfiguration.getString("Ingredient." + charValue + ".DisplayName");
                boolean ingredientLoreEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".LoreEnabled");
                List<String> ingredientLore = recipeConfiguration.getStringList("Ingredient." + charValue + ".Lore");
                boolean ingredientEnchantmentsEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".EnchantmentsEnabled");
                List<String> ingredientEnchantments = recipeConfiguration.getStringList("Ingredient." + charValue + ".Enchantments");
                boolean ingredientSkullEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".SkullEnabled");
                String ingredientSkullTexture = recipeConfiguration.getString("Ingredient." + charValue + ".SkullTexture");
                boolean ingredientPotionEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".PotionEnabled");
                List<String> ingredientPotions = recipeConfiguration.getStringList("Ingredient." + charValue + ".Potions");
                boolean ingredientItemFlagsEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".ItemFlagsEnabled");
                List<String> ingredientItemFlags = recipeConfiguration.getStringList("Ingredient." + charValue + ".ItemFlags");
                boolean ingredientLeatherEnabled = recipeConfiguration.getBoolean("Ingredient." + charValue + ".LeatherEnabled");
                int ingredientLeatherRed = recipeConfiguration.getInt("Ingredient." + charValue + ".LeatherColor.Red");
                int ingredientLeatherGreen = recipeConfiguration.getInt("Ingredient." + charValue + ".LeatherColor.Green");
                int ingredientLeatherBlue = recipeConfiguration.getInt("Ingredient." + charValue + ".LeatherColor.Blue");
                String ingredientNBTTags = recipeConfiguration.getString("Ingredient." + charValue + ".NBTTags");

                // Numeric TypeIds use the legacy id lookup and Data is truncated to short, exactly
                // as for the result.
                ItemStack ingredient = new ItemStack(ingredientValidNumber ? Material.getMaterial(Integer.parseInt(ingredientTypeId)) : Material.valueOf(ingredientTypeId), ingredientAmount, (short) ingredientData);

                // Tags are applied before the meta is read, so the meta below starts from the
                // tagged ingredient.
                ingredient = ItemStackUtils.applyNBTTags(ingredient, ingredientNBTTags);

                ItemMeta ingredientMeta = ingredient.getItemMeta();
                // Same version gate as for the result: ignored at version 10 and below.
                if (versionId > 10) {
                    ingredientMeta.setUnbreakable(ingredientUnbreakable);
                }

                if (ingredientDisplayNameEnabled) {
                    ingredientMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ingredientDisplayName));
                }

                if (ingredientLoreEnabled) {
                    List<String> coloredLore = new ArrayList<>();

                    for (String lore : ingredientLore) {
                        coloredLore.add(ChatColor.translateAlternateColorCodes('&', lore));
                    }

                    ingredientMeta.setLore(coloredLore);
                }

                // Entries are NAME:level with the level restriction lifted, as for the result.
                if (ingredientEnchantmentsEnabled) {
                    for (String enchantment : ingredientEnchantments) {
                        String name = enchantment.split(":")[0];
                        int level = Integer.valueOf(enchantment.split(":")[1]);

                        ingredientMeta.addEnchant(Enchantment.getByName(name), level, true);
                    }
                }

                // The skull condition mirrors the result's: the generic skull item on any data, or
                // a player head with Data 3 on version 13 and later.
                if (ingredientSkullEnabled && (ingredient.getType() == (versionId >= 13 ? Material.valueOf("LEGACY_SKULL_ITEM") : Material.valueOf("SKULL_ITEM")) || (ingredient.getType() == (versionId >= 13 ? Material.valueOf("PLAYER_HEAD") : Material.valueOf("SKULL_ITEM")) && ingredientData == 3))) {
                    ItemStackUtils.addTexture(ingredient, ingredientMeta, ingredientSkullTexture);
                }

                // Effects are added only to potion meta, with the same five-part entry format and
                // overwrite behaviour as the result.
                if (ingredientPotionEnabled && ingredientMeta instanceof PotionMeta) {
                    PotionMeta potionMeta = (PotionMeta) ingredientMeta;
                    for (String potion : ingredientPotions) {
                        String name = potion.split(":")[0];
                        int duration = Integer.valueOf(potion.split(":")[1]);
                        int amplifier = Integer.valueOf(potion.split(":")[2]);
                        boolean ambient = Boolean.valueOf(potion.split(":")[3]);
                        boolean particles = Boolean.valueOf(potion.split(":")[4]);

                        potionMeta.addCustomEffect(new PotionEffect(PotionEffectType.getByName(name), duration, amplifier, ambient, particles), true);
                    }
                }
                // The optional PotionItem base type is read for this symbol independently of
                // PotionEnabled.
                if (versionId > 8 && ingredientMeta instanceof PotionMeta) {
                    PotionMeta potionMeta = (PotionMeta) ingredientMeta;
                    String potionItem = recipeConfiguration.getString("Ingredient." + charValue + ".PotionItem");

                    if (potionItem != null) {
                        String name = potionItem.split(":")[0];
                        boolean extended = Boolean.valueOf(potionItem.split(":")[1]);
                        boolean upgraded = Boolean.valueOf(potionItem.split(":")[2]);

                        potionMeta.setBasePotionData(new PotionData(PotionType.valueOf(name), extended, upgraded));
                    }
                }

                // An unknown flag name throws IllegalArgumentException; the sample's empty entry
                // is only reached if ItemFlagsEnabled is turned on.
                if (ingredientItemFlagsEnabled) {
                    for (String itemFlag : ingredientItemFlags) {
                        ingredientMeta.addItemFlags(ItemFlag.valueOf(itemFlag));
                    }
                }

                if (ingredientLeatherEnabled && ingredientMeta instanceof LeatherArmorMeta) {
                    LeatherArmorMeta leatherMeta = (LeatherArmorMeta) ingredientMeta;
                    leatherMeta.setColor(Color.fromRGB(ingredientLeatherRed, ingredientLeatherGreen, ingredientLeatherBlue));
                }

                // Writes the finished meta back before registering, since the meta object is a
                // copy.
                ingredient.setItemMeta(ingredientMeta);
                // Registered under the key's first character, matching the letters used in Shape.
                craftingRecipe.setIngredient(charValue.charAt(0), ingredient);

            }

            // Runs once the shape, the result and every ingredient are set, so it works on the
            // finished recipe.
            craftingRecipe.update();

            // Two files that map to the same name, such as "a.yml" and "a", overwrite each other;
            // whichever listFiles returns last wins.
            craftingRecipes.put(craftingRecipe.getName(), craftingRecipe);
        }
        // Called after all files are parsed, so open tables see the complete recipe map.
        updateInventories();
    }


    /**
     * Returns the live map, so changes made by a caller affect this handler.
     */
    public Map<String, CraftingRecipe> getRecipes() {
        return craftingRecipes;
    }

    /**
     * Returns null for a name with no loaded recipe.
     */
    public CraftingRecipe getCraftingRecipe(String name) {
        return craftingRecipes.get(name);
    }

    /**
     * For each online player, the open view is matched by exact title against the configured
     * InventoryName message, colour codes included. Each match is handed to the table handler to
     * refresh its top inventory.
     */
    private void updateInventories() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getOpenInventory() != null && player.getOpenInventory().getTopInventory() != null) {
                if (player.getOpenInventory().getTitle().equals(Main.getInstance().getConfiguration().getMessage("InventoryName"))) {
                    Main.getInstance().getTableHandler().updateInventory(player.getOpenInventory().getTopInventory(), player.getOpenInventory());
                }
            }
        }
    }

    /**
     * Returns true only when Integer.parseInt accepts the value. "260" gives true; "APPLE", "1.5",
     * an empty string, null and values beyond int range give false, because the resulting
     * exception is caught.
     */
    private boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
