/*
 * Persists placed custom TNT blocks in storage.yml so they are restored after a restart. The
 * constructor copies the bundled file if absent, parses it, then calls load. Load walks each entry
 * under tnts, rebuilds its block location, puts a TNT block there and hands it to
 * CustomTntManager.placeTnt along with its type. Save and remove write or clear one entry, keyed
 * by world and block coordinates, and write the file back at once.
 */
package com.caltevia.storages;

import com.liba.utils.Debug;
import com.caltevia.CustomTntPlugin;
import com.caltevia.customtnt.CustomTnt;
import com.caltevia.customtnt.CustomTntManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TntStorage {
      File file = new File(CustomTntPlugin.getPlugin().getDataFolder(),"storage.yml");
      FileConfiguration config;

    public TntStorage() {
        if(!file.exists()){
            CustomTntPlugin.getPlugin().saveResource("storage.yml",false);
        }
        config = YamlConfiguration.loadConfiguration(file);

        load();
    }




    public void load(){
        ConfigurationSection section =  config.getConfigurationSection("tnts");
        // A missing tnts section means no TNT has been stored, so load does nothing.
        if(section != null){
            for (String key:section.getKeys(false)){
                var tntsection = section.getConfigurationSection(key);
                if(tntsection == null)
                    continue;

                // keys have the form "world,x,y,z"
                String[] split = key.split(",");
                String world = split[0];
                // Coordinates come from the key rather than the stored location values, so the key
                // "world,10,64,-5" gives x 10, y 64 and z -5.
                int x = Integer.parseInt(split[1]);
                int y = Integer.parseInt(split[2]);
                int z = Integer.parseInt(split[3]);


                Location location = new Location(Bukkit.getWorld(world),x,y,z);
                // Bukkit.getWorld returns null for a world that is not loaded, so entries for such
                // worlds are skipped and stay in the file.
                if(location.getWorld() == null)
                    continue;
                // The type is resolved through the tnttype value that save writes.
                CustomTnt customTnt = CustomTntManager.getCustomTnt(tntsection.getString("tnttype"));
                Debug.log("LOAD " + location.toString());
                // The block is set to TNT first so the world matches the stored entry before the
                // manager tracks it.
                if(location.getBlock().getType() != Material.TNT)
                    location.getBlock().setType(Material.TNT);

                CustomTntManager.placeTnt(location,customTnt);

            }
        }

    }

    public void save(Location location, CustomTnt customTnt){
        // Block coordinates produce the same "world,x,y,z" key that load parses, so a location
        // with fractional coordinates maps to the block it lies in.
        String key = "tnts."+ location.getWorld().getName()+","+location.getBlockX()+","+location.getBlockY()+","+location.getBlockZ();
        config.set(key+".location.x",location.getBlockX());
        config.set(key+".location.y",location.getBlockY());
        config.set(key+".location.z",location.getBlockZ());
        config.set(key+".location.world",location.getWorld().getName());
        config.set(key+".tnttype",customTnt.getKey().getKey());
        try {
            // The whole file is rewritten on every save, and an IOException is rethrown unchecked.
            config.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public void remove(Location location){
        String key = "tnts."+ location.getWorld().getName()+","+location.getBlockX()+","+location.getBlockY()+","+location.getBlockZ();

        // Setting the path to null deletes the whole entry, including its location and tnttype
        // children.
        config.set(key,null);
        try {
            config.save(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
