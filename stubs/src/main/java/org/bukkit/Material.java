// Stand-in for Bukkit's Material: the types that the world and tntconfig.yml use.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS, TNT
}
