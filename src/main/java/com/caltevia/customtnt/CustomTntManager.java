/*
 * Keeps two static maps shared by the commands and listeners: registered TNT types by string key,
 * and placed custom TNT by block location. Placement adds an entry, while ignition and breaking
 * look it up and then call removeTnt, which drops it from both the map and the TNT storage.
 */
package com.caltevia.customtnt;

import com.caltevia.CustomTntPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class CustomTntManager {

    public static HashMap<String, CustomTnt> customTntHashMap = new HashMap<>();

    /**
     * Keys must be block locations, because Location.equals also compares fractional coordinates,
     * yaw and pitch; each caller here passes a block's location.
     */
    public static HashMap<Location, CustomTnt> placedCustomTnt = new HashMap<>();

    public static boolean isCustomTnt(Location location) {
        for (Location loc : placedCustomTnt.keySet()) {
            if (loc.equals(location)) return true;
        }
        return false;
    }

    public static void placeTnt(Location location, CustomTnt customTnt) {
        placedCustomTnt.put(location, customTnt);
    }

    public static void removeTnt(Location location) {
        CustomTntPlugin.getPlugin().getStorage().remove(location);
        placedCustomTnt.remove(location);
    }

    public static CustomTnt getPlacedCustomTnt(Location location) {
        if (isCustomTnt(location)) return placedCustomTnt.get(location);
        return null;
    }

    public static void register(String key, CustomTnt customTnt) {
        // Registering an existing key replaces the earlier type.
        customTntHashMap.put(key, customTnt);
    }

    public static CustomTnt getCustomTnt(String key) {
        return customTntHashMap.get(key);
    }

    public static List<CustomTnt> getAll() {
        return customTntHashMap.values().stream().toList();
    }

    public static String getKey(CustomTnt customTnt) {
        for (Map.Entry<String, CustomTnt> customTntEntry : customTntHashMap.entrySet()) {
            if(customTntEntry.getValue().equals(customTnt)) return customTntEntry.getKey();
        }
        return null;
    }

}
