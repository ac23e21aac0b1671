// Stand-in for Liba, the maker's library: metrics and the update check send nothing.
package com.liba;

import org.bukkit.plugin.java.JavaPlugin;

public class Liba {
    public Liba(JavaPlugin plugin) {
    }

    public void registerMetrica(int id) {
    }

    public void registerVersionChecker(int id, String url) {
    }

    public void onDisable() {
    }
}
