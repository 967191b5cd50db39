/*
 * Static item helpers: applying NBT text through Bukkit's unsafe values, giving an item meta a
 * texture profile by reflection, and building a named item from a material, amount and data value.
 */
package TelroVio;

import java.lang.reflect.Field;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class ItemStackUtils {

    public static ItemStack applyNBTTags(ItemStack itemStack, String tags) {
        if (tags == null || tags.isEmpty()) {
            return itemStack;
        }
        return Bukkit.getUnsafe().modifyItemStack(itemStack, tags);
    }

    // The profile's id comes from the texture, so skulls with the same texture stay similar.
    public static void addTexture(ItemStack itemStack, ItemMeta meta, String texture) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(texture.getBytes()), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        try {
            // getDeclaredField looks only at the meta's own class, so a meta without a profile
            // field throws here; the exception is printed and the meta keeps its old state.
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ItemStack getItem(Material material, int amount, int data, String name) {
        // data is cast to short and becomes the stack's durability.
        ItemStack itemStack = new ItemStack(material, amount, (short) data);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
