// Stand-in for Bukkit's Player: an operator has every permission, others none.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final UUID id = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final PrintStream out;
    private boolean op;

    public Player(PrintStream out) {
        this.out = out;
    }

    /**
     * Ignores the name; Bukkit also grants non-ops permissions whose default is true.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public UUID getUniqueId() {
        return id;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        out.println(message);
    }
}
