/*
 * Implements the customtnt command. A player with customtnt.admin who types get followed by a
 * registered key receives that TNT's item and a confirmation, while an unknown key gives the
 * nofound message. Tab completion suggests get first and then every registered key.
 */
package com.caltevia.commands;

import com.liba.utils.player.PlayerUtils;
import com.caltevia.CustomTntPlugin;
import com.caltevia.customtnt.CustomTnt;
import com.caltevia.customtnt.CustomTntManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TntCommands implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("customtnt")) return false;
        if (cs instanceof Player player) {
            if(player.hasPermission("customtnt.admin")) {
                // With permission but without get and a key, nothing is sent; the method still
                // returns true, so Bukkit shows no usage text.
                if(args.length >= 2 && args[0].equalsIgnoreCase("get")) {
                    String key = args[1];
                    CustomTnt customTnt = CustomTntManager.getCustomTnt(key);
                    if(customTnt == null) {
                        // The {key} placeholder in the language entry is filled with what the
                        // player typed, e.g. /customtnt get mega puts mega into the nofound
                        // message.
                        PlayerUtils.sendMessage(player.getUniqueId(), CustomTntPlugin.getPlugin().getLang().prefix("nofound").replace("{key}", key));
                        return true;
                    }
                    player.getInventory().addItem(customTnt.getItemStack());
                    PlayerUtils.sendMessage(player.getUniqueId(), CustomTntPlugin.getPlugin().getLang().prefix("givetntblock").replace("{name}", customTnt.getName()));
                }
            } else {
                PlayerUtils.sendMessage(player.getUniqueId(), CustomTntPlugin.getPlugin().getLang().prefix("nopermission"));
            }
        }
        // Console senders also end up here, so they get no reply.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender cs, Command cmd, String s, String[] args) {
        List<String> suggestions = new ArrayList<>();
        if (cmd.getName().equalsIgnoreCase("customtnt") || cmd.getName().equalsIgnoreCase("tnt")) {
            if(args.length == 1) {
                suggestions.add("get");
            } else if(args.length == 2) {
                if(args[0].equalsIgnoreCase("get")) {
                    suggestions.addAll(CustomTntManager.customTntHashMap.keySet());
                }
            }
        }
        return suggestions;
    }
}
