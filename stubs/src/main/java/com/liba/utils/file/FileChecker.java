// Stand-in for Liba's FileChecker: a YAML file that gets the defaults it lacks from needle().
package com.liba.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class FileChecker {
    private final FileConfiguration config;

    public FileChecker(String path) {
        File file = new File(path);
        config = YamlConfiguration.loadConfiguration(file);
        needle();
        try {
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void needle();

    public void addParam(String key, Object value) {
        if (config.get(key) == null) config.set(key, value);
    }

    public String getString(String key) {
        return config.getString(key);
    }
}
