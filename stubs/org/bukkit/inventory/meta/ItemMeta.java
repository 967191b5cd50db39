// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import com.mojang.authlib.GameProfile;

/**
 * One class serves every kind of meta, so a cast to PotionMeta or LeatherArmorMeta works for any
 * item, unlike in Bukkit.
 */
public class ItemMeta implements Cloneable, PotionMeta, LeatherArmorMeta {
    private String displayName;
    private List<String> lore;
    private TreeMap<Enchantment, Integer> enchants = new TreeMap<>();
    private TreeSet<ItemFlag> flags = new TreeSet<>();
    private boolean unbreakable;
    private TreeMap<PotionEffectType, PotionEffect> effects = new TreeMap<>();
    private PotionData base;
    private Color color;
    private GameProfile profile;
    public String tags;

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public Map<Enchantment, Integer> getEnchants() {
        return enchants;
    }

    /**
     * Accepts any level whatever the flag, where Bukkit refuses out-of-range levels unless the
     * flag is true.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        enchants = new TreeMap<>(enchants);
        enchants.put(enchantment, level);
        return true;
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags = new TreeSet<>(flags);
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        effects = new TreeMap<>(effects);
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void setBasePotionData(PotionData data) {
        base = data;
    }

    @Override
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof ItemMeta && toString().equals(object.toString());
    }

    @Override
    public String toString() {
        return Arrays.asList(displayName, lore, enchants, flags, unbreakable, effects.values(), base, color, profile, tags).toString();
    }
}
