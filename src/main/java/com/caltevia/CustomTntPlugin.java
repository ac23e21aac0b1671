/*
 * Bootstraps the plugin. On enable it publishes the instance for static access, loads the language
 * file from the data folder, creates the two storages, and registers the event listener and the
 * customtnt command executor. On disable it hands each still-placed custom TNT location to the TNT
 * storage.
 */
package com.caltevia;

import com.liba.Liba;
import com.caltevia.commands.TntCommands;
import com.caltevia.customtnt.CustomTntManager;
import com.caltevia.events.CustomTntEvents;
import com.caltevia.lang.Lang;
import com.caltevia.storages.CustomTntStorage;
import com.caltevia.storages.TntStorage;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public final class CustomTntPlugin extends JavaPlugin {

    private static CustomTntPlugin plugin;

    Liba liba;

    CustomTntStorage customTntStorage;

    TntStorage storage;

    Lang lang;

    public static CustomTntPlugin getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Set before anything else because CustomTnt, the commands and the listeners reach the
        // plugin through getPlugin(), which returns null until this line runs.
        plugin = this;
        liba = new Liba(this);

        lang = new Lang(getDataFolder() + File.separator + "lang.yml");

        liba.registerMetrica(26685);
        liba.registerVersionChecker(29,"https://www.curseforge.com/minecraft/bukkit-plugins/icustomtnt");

        customTntStorage = new CustomTntStorage();
        storage = new TntStorage();
        getServer().getPluginManager().registerEvents(new CustomTntEvents(), this);

        getServer().getPluginCommand("customtnt").setExecutor(new TntCommands());
    }

    @Override
    public void onDisable() {
        liba.onDisable();
        CustomTntManager.placedCustomTnt.forEach((k, v) -> {
            if (v != null) {
                getStorage().save(k, v);
            }
        });
    }

    public TntStorage getStorage() {
        return storage;
    }


    public Lang getLang() {
        return lang;
    }

}
