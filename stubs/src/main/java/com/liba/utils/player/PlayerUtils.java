// Stand-in for Liba's PlayerUtils: sends a formatted message to an online player.
package com.liba.utils.player;

import com.liba.utils.MinecraftColor;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerUtils {
    public static void sendMessage(UUID id, String text) {
        Player player = Bukkit.getPlayer(id);
        if (player != null) player.sendMessage(MinecraftColor.format(text));
    }
}
