// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private Location location;
    private final List<String> permissions;

    public Player(Location location, List<String> permissions) {
        this.location = location;
        this.permissions = permissions;
    }

    /**
     * Only the names listed count here, while Bukkit also grants permissions through plugin.yml
     * defaults and op status.
     */
    public boolean hasPermission(String permission) { return this.permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[Player] " + message); }
    public Location getLocation() { return this.location; }

    public void teleport(Location location) {
        this.location = location;
        System.out.println("Player teleported to " + location);
    }
}
