// Stand-in for the Minecraft server: loads plugins/*.jar; one world, one player, typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final World world;
    final Player player;
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        world = new World("world", out);
        player = new Player(out);
        // Replaces any earlier server, whereas Bukkit refuses to set its server a second time;
        // restarting in the same JVM depends on this.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        for (File jar : new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.strip().equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                server.out.println("Error: " + e);
            }
        }
        server.disable();
    }

    public void load(ClassLoader loader) throws Exception {
        YamlConfiguration description;
        try (Reader reader = new InputStreamReader(loader.getResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = YamlConfiguration.loadConfiguration(reader);
        }
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins" + File.separator + name));
        ConfigurationSection declared = description.getConfigurationSection("commands");
        declared.getKeys(false).forEach(command -> commands.put(command, new Command(command)));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void disable() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public void handle(String line) {
        String[] words = line.split(" ", -1);
        switch (words[0]) {
            case "op" -> player.setOp(true);
            case "tab" -> command(Arrays.copyOfRange(words, 1, words.length), true);
            case "place" -> {
                Block block = blockAt(words);
                ItemStack item = player.getInventory().remove(0);
                block.setType(item.getType());
                BlockPlaceEvent event = new BlockPlaceEvent(block, item);
                pluginManager.callEvent(event);
                // A cancelled place leaves air and the item stays removed; Bukkit restores the
                // replaced block and the player keeps the item.
                if (event.isCancelled()) block.setType(Material.AIR);
            }
            case "ignite" -> ignite(blockAt(words));
            case "break" -> {
                Block block = blockAt(words);
                BlockBreakEvent event = new BlockBreakEvent(block);
                pluginManager.callEvent(event);
                if (event.isCancelled()) return;
                Material type = block.getType();
                block.setType(Material.AIR);
                if (event.isDropItems()) world.dropItemNaturally(block.getLocation(), new ItemStack(type));
            }
            case "block" -> out.println(blockAt(words).getType());
            case "inv" -> player.getInventory().forEach(out::println);
            default -> command(words, false);
        }
    }

    private Block blockAt(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private void command(String[] words, boolean tab) {
        String label = words[0].replace("/", "");
        Command command = commands.get(label);
        if (command == null) {
            out.println("Unknown command");
            return;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (!tab) command.getExecutor().onCommand(player, command, label, args);
        else if (command.getExecutor() instanceof TabCompleter completer) out.println(completer.onTabComplete(player, command, label, args));
    }

    /**
     * Explodes at once with no fuse and takes every non-air block within radius yield, instead of
     * the game's ray-cast blast weighed by block resistance.
     */
    private void ignite(Block block) {
        if (block.getType() != Material.TNT) {
            out.println("No TNT there");
            return;
        }
        block.setType(Material.AIR);
        TNTPrimed tnt = new TNTPrimed(block.getLocation().add(0.5, 0, 0.5));
        pluginManager.callEvent(new EntitySpawnEvent(tnt));
        float yield = tnt.getYield();
        int reach = (int) Math.ceil(yield);
        List<Block> blocks = new ArrayList<>();
        for (int x = -reach; x <= reach; x++) {
            for (int y = -reach; y <= reach; y++) {
                for (int z = -reach; z <= reach; z++) {
                    Location location = tnt.getLocation().clone().add(x, y, z);
                    if (location.distanceSquared(tnt.getLocation()) <= yield * yield && location.getBlock().getType() != Material.AIR) blocks.add(location.getBlock());
                }
            }
        }
        EntityExplodeEvent event = new EntityExplodeEvent(tnt, blocks);
        pluginManager.callEvent(event);
        event.blockList().forEach(destroyed -> destroyed.setType(Material.AIR));
        out.println("Explosion of yield " + yield + " destroyed " + event.blockList().size() + " blocks");
    }
}
