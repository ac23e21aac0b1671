// Stand-in for Bukkit's PersistentDataType: the type of a tagged value.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    /**
     * Stub converts nothing, unlike Bukkit.
     */
    PersistentDataType<String, String> STRING = new PersistentDataType<>() { };
}
