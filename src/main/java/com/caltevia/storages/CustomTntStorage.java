/*
 * Reads custom TNT definitions from tntconfig.yml in the plugin data folder and registers each one
 * with CustomTntManager. The constructor copies the bundled resource when the file is absent,
 * parses it, then calls load. Load turns each child of the tnts section into a CustomTnt, applies
 * optional block replacement and description settings, and registers it under its section key.
 */
package com.caltevia.storages;

import com.liba.utils.MinecraftColor;
import com.caltevia.CustomTntPlugin;
import com.caltevia.customtnt.CustomTnt;
import com.caltevia.customtnt.CustomTntManager;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CustomTntStorage {
      File file = new File(CustomTntPlugin.getPlugin().getDataFolder(),"tntconfig.yml");
      FileConfiguration configuration;

    public CustomTntStorage() {
        if(!file.exists()){
            CustomTntPlugin.getPlugin().saveResource("tntconfig.yml",false);
        }
        configuration = YamlConfiguration.loadConfiguration(file);

        load();
    }




    public void load(){


        // Load expects a tnts section at the root of the file.
        ConfigurationSection tntsection = configuration.getConfigurationSection("tnts");
        // Keys are read shallowly, so each direct child of tnts is one TNT type, and its key
        // becomes the registration key.
        for (String key: tntsection.getKeys(false)){
            ConfigurationSection tnt = tntsection.getConfigurationSection(key);
            if(tnt == null)
                continue;

            String name = MinecraftColor.format(tnt.getString("name"));
            // Absent numeric or boolean entries fall back to the Bukkit defaults of 0 and false.
            int power = tnt.getInt("power");
            int stonedamage = tnt.getInt("stonedamage");
            boolean setfire = tnt.getBoolean("setfire");
            boolean breakblocks = tnt.getBoolean("breakblocks");
            List<String> description = null;
            if(tnt.getList("description") != null){
                description = (List<String>) tnt.getList("description");
                // Each description line is colour-formatted, and toList produces an unmodifiable
                // list.
                description = description.stream().map(MinecraftColor::format).toList();
            }

            CustomTnt customTnt = new CustomTnt(key,name,power,stonedamage,setfire,breakblocks);


            var replace = tnt.getConfigurationSection("replaceblocks");
            if(replace != null){
                // Replacement settings apply only when replaceblocks.replace is true; otherwise
                // the rest of the section is ignored.
                if(replace.getBoolean("replace")){

                    if(replace.get("replaced-blocks") != null){
                        // Each entry must be an exact Material constant name, such as "STONE",
                        // because Material.valueOf throws on any other name.
                        List<Material> materials = replace.getList("replaced-blocks").stream()
                                .map(materialName ->Material.valueOf((String) materialName)
                        ).toList();

                        // An empty list leaves the replaced blocks of the CustomTnt unchanged.
                        if(!materials.isEmpty())
                            customTnt.setReplacedBLocks(materials);
                    }

                    if(replace.get("setblock") != null){
                        Material setblock = Material.valueOf(replace.getString("setblock"));
                        customTnt.setSetblock(setblock);
                    }

                }
            }




            if(description != null)
                customTnt.setDescription(description);

            // Registration follows all setters, so the manager receives the fully configured
            // object.
            CustomTntManager.register(key,customTnt);
        }


    }
}
