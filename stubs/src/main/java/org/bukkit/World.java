// Stand-in for Bukkit's World: stone below y = 64, air above.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final PrintStream out;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(new Location(this, x, y, z), y < 64 ? Material.STONE : Material.AIR));
    }

    /**
     * Only prints the item; Bukkit's World spawns a dropped item entity there.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        out.println("Dropped " + item);
    }
}
