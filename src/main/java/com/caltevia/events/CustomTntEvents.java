/*
 * Follows a custom TNT from item to explosion. Placing an item tagged with a registered key
 * records its block; when a TNT entity spawns on a recorded block it receives the type's power,
 * fire look and key, and the record is removed. On explosion the entity's key selects the type,
 * which may clear the block list, fires a CustomTntExploadEvent and may convert nearby materials.
 * Breaking a recorded block drops the custom item instead of plain TNT.
 */
package com.caltevia.events;

import com.caltevia.CustomTntPlugin;
import com.caltevia.customtnt.CustomTnt;
import com.caltevia.customtnt.CustomTntManager;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class CustomTntEvents implements Listener {

    @EventHandler
    public void onTntIgnite(EntitySpawnEvent e) {
        if (e.getEntity().getType() == EntityType.TNT) {
            // Converting to the block location matches the key stored at placement, e.g. an entity
            // at (10.5, 64.0, 20.5) maps to block (10, 64, 20).
            CustomTnt customTnt = CustomTntManager.getPlacedCustomTnt(e.getEntity().getLocation().getBlock().getLocation());
            if (customTnt != null) {
                TNTPrimed primed = (TNTPrimed) e.getEntity();
                primed.setYield(customTnt.getPower());
                primed.setVisualFire(customTnt.isIssetfire());
                // The entity keeps this tag until it explodes, which is how onTntExplode tells it
                // apart once the location record is gone.
                primed.getPersistentDataContainer().set(customTnt.getKey(), PersistentDataType.STRING, customTnt.getKey().getKey());
                CustomTntManager.removeTnt(e.getEntity().getLocation().getBlock().getLocation());
            }
        }
    }

    /**
     * LOWEST priority runs this before other listeners, so they see the already cleared block
     * list.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onTntExplode(EntityExplodeEvent e) {
        if (e.getEntity().getType() != EntityType.TNT) return;
        for (CustomTnt customTnt : CustomTntManager.getAll()) {
            if (e.getEntity().getPersistentDataContainer().has(customTnt.getKey())) {
                if(!customTnt.isBreakblocks()) {
                    e.blockList().clear();
                }
                CustomTntPlugin.getPlugin().getServer().getPluginManager().callEvent(new CustomTntExploadEvent(customTnt, e));
                if (customTnt.getReplacedBLocks().isEmpty() || customTnt.getSetblock() == null) {
                    // The loop stops only here; when a replacement rule applies, the remaining
                    // types are still checked.
                    break;
                }
                // Replace matching blocks inside the sphere around the explosion
                Location location = e.getEntity().getLocation();
                // Offsets are taken from the entity's exact location; with power 6 the radius is
                // 3, so each axis spans -3 to 3 (343 points) and those within squared distance 9
                // are tested.
                double radius = customTnt.getRadius();
                for (double x = -Math.ceil(radius); x <= Math.ceil(radius); x++) {
                    for (double y = -Math.ceil(radius); y <= Math.ceil(radius); y++) {
                        for (double z = -Math.ceil(radius); z <= Math.ceil(radius); z++) {
                            Location loc = location.clone().add(x, y, z);
                            if (loc.distanceSquared(location) <= radius * radius) {
                                Block block = loc.getBlock();
                                if (customTnt.getReplacedBLocks().contains(block.getType())) {
                                    block.setType(customTnt.getSetblock());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void breakCustomTnt(BlockBreakEvent e) {
        CustomTnt customTnt = CustomTntManager.getPlacedCustomTnt(e.getBlock().getLocation());
        if (customTnt != null) {
            e.getBlock().getLocation().getWorld().dropItemNaturally(e.getBlock().getLocation(), customTnt.getItemStack());
            CustomTntManager.removeTnt(e.getBlock().getLocation());
            // Suppresses the vanilla TNT drop so only the tagged item above is left.
            e.setDropItems(false);
        }

    }

    @EventHandler(ignoreCancelled = true)
    public void placeCustomTnt(BlockPlaceEvent e) {
        ItemStack itemStack = e.getItemInHand();
        if (itemStack.getItemMeta() == null) return;
        ItemMeta meta = itemStack.getItemMeta();
        CustomTnt customTnt = null;
        // The first type whose key is on the item wins, in the map's unordered iteration.
        for (CustomTnt tnt : CustomTntManager.getAll()) {
            if (meta.getPersistentDataContainer().has(tnt.getKey())) {
                customTnt = tnt;
                break;
            }
        }

        if (customTnt == null) return;

        CustomTntManager.placeTnt(e.getBlockPlaced().getLocation(), customTnt);
    }

}
