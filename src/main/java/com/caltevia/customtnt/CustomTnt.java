/*
 * Holds one custom TNT type's settings: yield power, block-breaking and fire flags, lore, and an
 * optional rule that turns listed materials into another material around the blast. Its
 * NamespacedKey tags both the item from getItemStack and, later, the primed entity, and the
 * listeners recognise the type by checking for that key.
 */
package com.caltevia.customtnt;

import com.liba.utils.ItemUtil;
import com.caltevia.CustomTntPlugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class CustomTnt {
    NamespacedKey key;

    String name;
    int power;

    int stonedamage;
    boolean breakblocks;
    boolean issetfire;
    List<String> description;

    int radius;
    /**
     * Starts empty, so the explosion listener skips block replacement until both a list and a
     * setblock are set.
     */
    List<Material> replacedBLocks = new ArrayList<>();

    Material setblock;

    public CustomTnt(String key, String name, int power, int stonedamage, boolean issetfire, boolean breakblocks) {
        // Creating the key needs the plugin instance, so types can only be built after onEnable
        // has set it; Bukkit rejects key strings outside its allowed characters with an
        // IllegalArgumentException.
        this.key = new NamespacedKey(CustomTntPlugin.getPlugin(), key);
        this.name = name;
        this.power = power;
        this.stonedamage = stonedamage;
        this.breakblocks = breakblocks;
        this.issetfire = issetfire;
        // Integer division fixes the replacement radius once: power 7 gives 3, power 1 gives 0;
        // setPower later leaves it unchanged.
        this.radius = power / 2;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public void setKey(NamespacedKey key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getStonedamage() {
        return stonedamage;
    }

    public void setStonedamage(int stonedamage) {
        this.stonedamage = stonedamage;
    }

    /**
     * Builds a new TNT item on each call and stores the key's own string under the key in the
     * item's persistent data; placement only checks that the key is present. If the meta is null
     * the item is returned untagged and places as plain TNT.
     */
    public ItemStack getItemStack() {
        ItemStack itemStack = ItemUtil.create(new ItemStack(Material.TNT), name);
        ItemMeta meta = itemStack.getItemMeta();
        if(meta != null) {
            meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, key.getKey());
            if(this.description != null) meta.setLore(description);
            itemStack.setItemMeta(meta);
        }
        return itemStack;
    }

    public boolean isBreakblocks() {
        return breakblocks;
    }

    public void setBreakblocks(boolean breakblocks) {
        this.breakblocks = breakblocks;
    }

    public boolean isIssetfire() {
        return issetfire;
    }

    public void setIssetfire(boolean issetfire) {
        this.issetfire = issetfire;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "CustomTnt{" +
                "name='" + name + '\'' +
                ", power=" + power +
                ", stonedamage=" + stonedamage +
                ", breakblocks=" + breakblocks +
                ", issetfire=" + issetfire +
                ", description=" + description +
                '}';
    }

    public int getRadius() {
        return radius;
    }

    public void setReplacedBLocks(List<Material> replacedBLocks) {
        this.replacedBLocks = replacedBLocks;
    }

    public void setSetblock(Material setblock) {
        this.setblock = setblock;
    }

    public List<Material> getReplacedBLocks() {
        return replacedBLocks;
    }

    public Material getSetblock() {
        return setblock;
    }
}
