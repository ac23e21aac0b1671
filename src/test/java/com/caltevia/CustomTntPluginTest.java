/*
 * Boots the CustomTNT plug-in in a scripted Server whose folder is a fresh temporary directory and
 * drives it with typed lines such as op, place, ignite and break. Each test checks what gets
 * printed, the world's blocks, the manager's static maps and the YAML files under
 * plugins/CustomTNT. Those static maps outlive a server, so start empties them before each boot.
 * The restart tests call disable and then start again on the same folder so the plug-in reloads
 * from disk.
 */
package com.caltevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltevia.customtnt.CustomTntManager;
import com.caltevia.events.CustomTntExploadEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomTntPluginTest {
    @TempDir
    File folder;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // as in a new JVM
        CustomTntManager.customTntHashMap.clear();
        CustomTntManager.placedCustomTnt.clear();
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.handle(line);
        // Strips each § and the character after it, so colour codes vanish and assertions see
        // plain text; "§cNo permissions" becomes "No permissions".
        return out.toString(StandardCharsets.UTF_8).replaceAll("§.", "");
    }

    private Path dataFile(String name) {
        return folder.toPath().resolve("plugins/CustomTNT/" + name);
    }

    @Test
    void startWritesItsFilesAndLoadsEveryKind() {
        assertTrue(Files.exists(dataFile("storage.yml")));
        assertEquals("[mega, glass]", CustomTntManager.customTntHashMap.keySet().toString());
    }

    @Test
    void getGivesTheKindsItemToAnAdminOnly() {
        // Without op the player has no permission, and inv prints nothing for an empty inventory,
        // so the refusal must be the only line.
        assertEquals("[CustomTNT] No permissions\n", run("/customtnt get glass", "inv"));
        String given = run("op", "/customtnt get glass", "inv");
        assertTrue(given.contains("[CustomTNT] YOU got dynamite: Glass TNT\n"));
        assertTrue(given.contains("TNT name=Glass TNT lore=[Breaks nothing, Turns stone into glass]\n"));
        assertEquals("[CustomTNT] No dynamite with a key: nope\n", run("/customtnt get nope"));
    }

    @Test
    void tabCompletesGetThenTheKinds() {
        // The trailing space makes split keep an empty last word, so the completer gets args [""]
        // here and ["get", ""] below.
        assertEquals("[get]\n", run("tab /customtnt "));
        assertEquals("[mega, glass]\n", run("tab /customtnt get "));
    }

    @Test
    void ignitingAPlacedCustomTntPrimesItAsItsKind() {
        run("op", "/customtnt get mega", "place 0 64 0");
        Block block = Bukkit.getWorld("world").getBlockAt(0, 64, 0);
        assertEquals("mega", CustomTntManager.getPlacedCustomTnt(block.getLocation()).getKey().getKey());
        // The server's primed TNT starts at yield 4, so 8.0 shows the plug-in set the mega kind's
        // power when the TNT spawned.
        assertTrue(run("ignite 0 64 0").startsWith("Explosion of yield 8.0 destroyed "));
        assertTrue(CustomTntManager.placedCustomTnt.isEmpty());
    }

    @Test
    void aKindThatBreaksNothingReplacesListedBlocksWithinHalfItsPower() {
        List<CustomTntExploadEvent> explosions = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onExplode(CustomTntExploadEvent e) {
                explosions.add(e);
            }
        }, CustomTntPlugin.getPlugin());
        World world = Bukkit.getWorld("world");
        world.getBlockAt(1, 63, 0).setType(Material.TNT);
        assertTrue(run("op", "/customtnt get glass", "place 0 64 0", "ignite 0 64 0").contains("destroyed 0 blocks"));
        // Measured from the primed TNT at (0.5, 64, 0.5), the stone at y = 61 lies 3 away and the
        // one at y = 60 lies 4, so only the nearer one turns to glass.
        assertEquals(Material.GLASS, world.getBlockAt(0, 61, 0).getType());
        assertEquals(Material.STONE, world.getBlockAt(0, 60, 0).getType());
        assertEquals(Material.TNT, world.getBlockAt(1, 63, 0).getType());
        assertEquals("glass", explosions.get(0).getCustomTnt().getKey().getKey());

        world.getBlockAt(20, 64, 20).setType(Material.TNT);
        // A plain TNT far off explodes with the default yield 4 and clears the stone just below
        // it, and no custom explosion event is added.
        run("ignite 20 64 20");
        assertEquals(Material.AIR, world.getBlockAt(20, 63, 20).getType());
        assertEquals(1, explosions.size());
    }

    @Test
    void breakingAPlacedCustomTntDropsItsItem() {
        run("op", "/customtnt get glass", "place 0 64 0");
        assertEquals("Dropped TNT name=Glass TNT lore=[Breaks nothing, Turns stone into glass]\n", run("break 0 64 0"));
        Bukkit.getWorld("world").getBlockAt(5, 64, 5).setType(Material.TNT);
        // The server drops a bare ItemStack of the broken block's type, so name=null lore=null
        // shows that plain TNT keeps its plain drop.
        assertEquals("Dropped TNT name=null lore=null\n", run("break 5 64 5"));
        run("/customtnt get glass", "/customtnt get glass", "place 1 64 1");
        // Registered at LOWEST, first in the server's order, this handler cancels every event it
        // receives.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler(priority = EventPriority.LOWEST)
            public void protect(Event e) {
                e.setCancelled(true);
            }
        }, CustomTntPlugin.getPlugin());
        assertEquals("", run("break 1 64 1", "place 2 64 2"));
        // The cancelled break kept the record for 1 64 1, and the cancelled place added none for 2
        // 64 2.
        assertEquals(1, CustomTntManager.placedCustomTnt.size());
    }

    @Test
    void aPlacedCustomTntIsBackAfterARestartUntilIgnited() throws Exception {
        run("op", "/customtnt get glass", "place 0 64 0");
        server.disable();
        // Adds a stored TNT in a world named gone, which Bukkit.getWorld does not find, so the
        // next start must load in spite of it.
        Files.writeString(dataFile("storage.yml"), Files.readString(dataFile("storage.yml")).replace("tnts:\n", "tnts:\n  gone,1,64,1:\n    tnttype: mega\n"));
        start();
        Block block = Bukkit.getWorld("world").getBlockAt(0, 64, 0);
        // A fresh World makes y = 64 air, so TNT here shows the plug-in put the block back from
        // storage.yml.
        assertEquals(Material.TNT, block.getType());
        assertEquals("glass", CustomTntManager.getPlacedCustomTnt(block.getLocation()).getKey().getKey());
        run("ignite 0 64 0");
        assertFalse(Files.readString(dataFile("storage.yml")).contains("world,0,64,0"));
    }

    @Test
    void anEditedMessageIsWhatThePlayerGetsAfterARestart() throws Exception {
        Files.writeString(dataFile("lang.yml"), Files.readString(dataFile("lang.yml")).replace("No permissions", "Ask an admin"));
        server.disable();
        start();
        assertEquals("[CustomTNT] Ask an admin\n", run("/customtnt get glass"));
    }
}
