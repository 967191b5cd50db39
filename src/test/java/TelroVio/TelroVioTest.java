/*
 * JUnit tests that run the plug-in through StandInServer.main on a temporary folder, with a script
 * of lines on standard input, and check the captured output, the data-folder files and the
 * plug-in's objects. After a run, Main.getInstance() still points at its plug-in, which read,
 * write and the direct assertions use, so a test that edits files first does an empty run.
 */
package TelroVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Runs the plug-in in the stand-in server, as an admin or a player would.
public class TelroVioTest {

    /**
     * Steve joins, is made operator and opens the table by command.
     */
    private static final String TABLE = "join Steve\nop Steve\nSteve /telrovio open\n";
    // Four apples into the middle of the grid: the sample recipe.
    private static final String APPLES = "Steve item 0 APPLE 1\nSteve item 1 APPLE 1\nSteve item 2 APPLE 1\nSteve item 3 APPLE 1\n"
            + clicks(54, 20, 55, 21, 56, 29, 57, 30);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String clicks(int... slots) {
        String lines = "";
        for (int slot : slots) {
            lines += "Steve click " + slot + "\n";
        }
        return lines;
    }

    /**
     * Standard output goes to a UTF-8 buffer and is restored in finally even if main throws; each
     * expected text doubles as the assertion message, so a failure names what was missing.
     */
    private String run(String lines, String... expected) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            StandInServer.main(new String[] {folder.getRoot().getPath()});
        } finally {
            System.setOut(out);
        }
        String output = buffer.toString("UTF-8");
        for (String text : expected) {
            assertTrue(text, output.contains(text));
        }
        return output;
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Main.getInstance().getDataFolder(), name).toPath()), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(Main.getInstance().getDataFolder(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void startWritesTheConfigurationAndLoadsTheSample() throws Exception {
        // An empty script still enables the plug-in, enough to write config.yml and load the
        // sample recipe.
        run("");
        assertTrue(read("config.yml").contains("ItemName"));
        assertTrue(Main.getInstance().getRecipeHandler().getRecipes().containsKey("defaultRecipe"));
    }

    @Test
    public void helpOnlyForAdmins() throws Exception {
        String output = run("join Alex\nAlex /telrovio\njoin Steve\nop Steve\nSteve /telrovio\n");
        // Six help lines are expected for Steve, since split yields one piece more than there are
        // matches, hence 7; Alex, not an operator, must get no reply at all.
        assertEquals(7, output.split("\\[Steve\\] §7/telroVio").length);
        assertFalse(output.contains("[Alex]") || output.contains("[Steve] /"));
    }

    @Test
    public void openForTheSenderOrANamedPlayer() throws Exception {
        // A line without a player name must get the not-a-player reply, and the partial name Al is
        // expected to reach Alex.
        run(TABLE + "join Alex\nSteve show\n/telrovio open\n/telrovio open Al\nAlex show\n/telrovio open Bob\n", "[Steve] view §8TelroVio Crafting",
                "[Alex] view §8TelroVio Crafting", "You are not an Player!", "§7Bob §cis not online!");
    }

    @Test
    public void giveTablesAndDropWhatDoesNotFit() throws Exception {
        // 2400 tables fill the 36 inventory slots with 64 each, 2304 in all, and the other 96 are
        // expected on the ground.
        run("join Steve\n/telrovio give Steve x\n/telrovio give Bob 1\n/telrovio give Steve 2400\nSteve show\n", "x §7is not a valid number",
                "Bob §7is not online!", "[Steve] slot 35: 64 x WORKBENCH:0 [§6TelroVio Table", "[world] dropped 96 x WORKBENCH:0 [§6TelroVio Table");
    }

    @Test
    public void tableItemOpensTheTable() throws Exception {
        run("join Steve\n/telrovio give Steve 1\nSteve use\nSteve show\n", "view §8TelroVio Crafting");
    }

    @Test
    public void reloadReadsConfigurationAndRecipesIntoOpenTables() throws Exception {
        run(TABLE + APPLES);
        write("config.yml", "Prefix: '&1New '");
        write("recipes/defaultRecipe.yml", read("recipes/defaultRecipe.yml").replace("Amount: 4", "Amount: 9"));
        Player steve = Bukkit.getPlayerExact("Steve");
        steve.performCommand("telrovio reload");
        // One tick runs the tasks scheduled so far, after which the open table's result must show
        // the file's new amount.
        Bukkit.getScheduler().tick();
        assertEquals("§1New ", Main.getInstance().getConfiguration().getPrefix());
        assertEquals(9, steve.getOpenInventory().getTopInventory().getItem(25).getAmount());
    }

    @Test
    public void craftTakesTheIngredientsAndClosingGivesTheRestBack() throws Exception {
        // Two more apples go on slot 30, making three; splitting at view puts the dump after the
        // craft click in [2] and the one after closing in [3].
        String[] shown = run(TABLE + APPLES + "Steve item 4 APPLE 2\n" + clicks(58, 30) + "Steve show\n" + clicks(25)
                + "Steve show\nSteve close\nSteve show\n", "slot 25: 4 x APPLE:0 [§6Super Amazing Apple, [§aA delicious apple]").split("view ");
        assertFalse(shown[2].contains("slot 20:") || shown[2].contains("slot 25:"));
        // The craft takes one apple per recipe slot, leaving two in slot 30 and emptying 20, while
        // the four result apples land in slot 54.
        assertTrue(shown[2].contains("slot 30: 2 x APPLE:0\n") && shown[2].contains("slot 54: 4 x APPLE:0 [§6Super"));
        assertTrue(shown[3].contains("slot 1: 2 x APPLE:0\n"));
    }

    @Test
    public void recipeCommandReplacesTheResult() throws Exception {
        run("");
        // The sample file becomes a command recipe between two runs, so the second run starts with
        // it.
        write("recipes/defaultRecipe.yml", read("recipes/defaultRecipe.yml").replace("CommandEnabled: false", "CommandEnabled: true")
                .replace("Command: ''", "Command: telrovio give Steve 1"));
        String output = run(TABLE + APPLES + clicks(25) + "Steve show\n", "[Steve] §8[§6TelroVio§8] §eSteve §7received §61x");
        assertFalse(output.contains("Super Amazing"));
    }

    @Test
    public void recipeFileSettingsReachTheRecipe() throws Exception {
        run("");
        // Row 0 ' A  ' puts A at index 1 and row 2 '  B ' puts B at 8 + 2 = 10; O has no
        // ingredient, so index 4 stays empty. TypeIds 397 and 299 are expected back as SKULL_ITEM
        // and LEATHER_CHESTPLATE.
        write("recipes/coat.yml", "Shape: [' A  ', OOOO, '  B ', '    ']\nIngredient: {A: {TypeId: 397, Data: 3, SkullEnabled: true, SkullTexture: abc},"
                + " B: {TypeId: POTION, PotionEnabled: true, Potions: ['SPEED:2:1:false:true'], PotionItem: 'WATER:true:false'}}\n"
                + "Result: {TypeId: 299, Unbreakable: true, DisplayNameEnabled: true, DisplayName: '&6Coat', LoreEnabled: true, Lore: [x],"
                + " EnchantmentsEnabled: true, Enchantments: ['DURABILITY:3'], ItemFlagsEnabled: true, ItemFlags: [HIDE_ENCHANTS], LeatherEnabled: true,"
                + " LeatherColor: {Red: 10, Green: 20, Blue: 30}, NBTTags: '{T:1}', ItemReplace: {CommandEnabled: true, Command: a}}");
        run("");
        CraftingRecipe recipe = Main.getInstance().getRecipeHandler().getCraftingRecipe("coat");
        assertEquals("0 x LEATHER_CHESTPLATE:0 [§6Coat, [x], {DURABILITY=3}, [HIDE_ENCHANTS], true, [], null, 10,20,30, null, {T:1}] a",
                recipe.getResult() + " " + (recipe.isCommandEnabled() ? recipe.getCommand() : ""));
        // Through the stub GameProfile, the skull's profile prints as its id, the null name and
        // the textures property holding abc.
        assertTrue(recipe.getIngredients()[1].toString().matches("0 x SKULL_ITEM:3 .*:null\\{textures=textures=abc}, null]"));
        assertTrue(recipe.getIngredients()[10].toString().endsWith("[SPEED:2:1:false:true], WATER:true:false, null, null, null]"));
        assertEquals(null, recipe.getIngredients()[4]);
    }

    @Test
    public void matchingNeedsEmptySlotsSimilarItemsAndTheAmount() throws Exception {
        run("");
        CraftingRecipe recipe = Main.getInstance().getRecipeHandler().getCraftingRecipe("defaultRecipe");
        ItemStack[] grid = new ItemStack[16];
        // Grid indices 5, 6, 9 and 10 are the table's slots 20, 21, 29 and 30, the sample's middle
        // square.
        for (int i : new int[] {5, 6, 9, 10}) {
            grid[i] = new ItemStack(Material.APPLE, 1, (short) 0);
        }
        assertTrue(recipe.matches(grid));
        grid[0] = grid[5];
        assertFalse(recipe.matches(grid));
        grid[0] = null;
        // Data 1 makes the apple no longer similar, and an amount of 0 is below the one the sample
        // needs.
        grid[5] = new ItemStack(Material.APPLE, 1, (short) 1);
        assertFalse(recipe.matches(grid));
        grid[5] = new ItemStack(Material.APPLE, 0, (short) 0);
        assertFalse(recipe.matches(grid));
    }

    @Test
    public void editorSavesANewRecipeUnderTheChattedName() throws Exception {
        // The first close leaves a diamond at slot 10, two sticks at 19 and three gold ingots as
        // result, and asks for a name; a second editor is refused until the chat line gold names
        // it, after which the table shows three ingots.
        String output = run(TABLE + "Steve /telrovio editor\nSteve item 0 DIAMOND 1\nSteve item 1 STICK 2\nSteve item 2 GOLD_INGOT 3\n"
                + clicks(54, 10, 55, 19, 56, 25) + "Steve close\nSteve /telrovio editor\nSteve chat gold\nSteve item 0 DIAMOND 1\nSteve item 1 STICK 2\n"
                + "Steve /telrovio open\n" + clicks(54, 10, 55, 19) + "Steve show\n", "You need to set a Name for your last Recipe first!", "slot 25: 3 x GOLD_INGOT:0");
        assertFalse(output.contains("<Steve> gold"));
        assertTrue(read("recipes/gold.yml").contains("- 'A   '\n- 'B   '\n- '    '"));
    }

    @Test
    public void editorSavesAnEditedRecipeButNoEmptyOne() throws Exception {
        // The four crafted apples are laid on the four in the editor's result slot, so the saved
        // result is expected with amount 8 and the file's CommandEnabled kept; a third editor
        // closed empty must save nothing.
        run(TABLE + APPLES + clicks(25) + "Steve close\nSteve /telrovio editor nosuch\nSteve /telrovio editor defaultRecipe\n" + clicks(54, 25)
                + "Steve close\nSteve /telrovio editor\nSteve close\n", "The Custom Recipe doesn't exist!", "nothing was saved.");
        String recipe = read("recipes/defaultRecipe.yml");
        assertTrue(recipe.contains("Result:\n  TypeId: APPLE\n  Amount: 8\n") && recipe.contains("CommandEnabled: false"));
    }
}
