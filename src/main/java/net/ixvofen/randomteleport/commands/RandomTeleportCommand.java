/*
 * Handles the player-only rtp command. After syntax, permission and cooldown checks, it moves the
 * player to a random X/Z near their position. It either scans bottom-up for two stacked air blocks
 * or, when safe_teleport is set, scans top-down for solid ground across up to ten columns. Without
 * the bypass permission, a cooldown then goes into the plugin's shared map and a timer counts it
 * down.
 */
package net.ixvofen.randomteleport.commands;

import java.util.Random;

import net.ixvofen.randomteleport.RandomTeleport;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RandomTeleportCommand implements CommandExecutor {

    RandomTeleport plugin;

    public RandomTeleportCommand(RandomTeleport plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player)sender;
            if (args.length == 0) {
                if (player.hasPermission("randomteleport.rtp")) {
                    if (!plugin.cooldownList.containsKey(player)) {
                        if (plugin.getConfig().getBoolean("safe_teleport")) {
                            randomSafeTeleport(player);
                            // The cooldown starts even when no spot was found, since the teleport
                            // methods do not report success.
                            if (!player.hasPermission("randomteleport.bypasscooldown"))
                                giveCooldown(player);
                        } else {
                            randomTeleport(player);
                            if (!player.hasPermission("randomteleport.bypasscooldown"))
                                giveCooldown(player);
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Please wait " + ChatColor.GOLD + plugin.cooldownList.get(player) +
                                ChatColor.RED + " seconds to use this command.");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You don't have the required permission to use this command!");
                }
            } else {
                player.sendMessage(ChatColor.RED + "Invalid syntax!\nUsage: " + ChatColor.GOLD + "/rtp");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "[RandomTeleport] Only players can use this command!");
        }
        // Returning true in every case stops Bukkit from also printing the command's usage text.
        return true;
    }

    public void giveCooldown(Player player) {
        int cooldown = plugin.getConfig().getInt("cooldown");
        plugin.cooldownList.put(player, cooldown);
        // Runs every 20 ticks, about one second, with no initial delay. With a cooldown of 3, the
        // values go 2, 1, 0 and the entry is removed on the fourth run, about 3 seconds later.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Removing the entry frees the player to use the command again; a configured
                // cooldown of 0 is removed on the first run.
                if (plugin.cooldownList.get(player) == 0) {
                    plugin.cooldownList.remove(player);
                    this.cancel();
                } else {
                    plugin.cooldownList.put(player, plugin.cooldownList.get(player) - 1);
                }
            }
        }.runTaskTimerAsynchronously(plugin, 0, 20);
    }

    public void randomTeleport(Player player) {
        player.sendMessage(ChatColor.GREEN + "Teleporting to a random location...");
        Location loc = player.getLocation().clone();
        Random random = new Random();
        // Get a random position
        loc.setX(loc.getX() + (random.nextInt(plugin.getConfig().getInt("range") * 2) - (plugin.getConfig().getInt("range"))));
        loc.setZ(loc.getZ() + (random.nextInt(plugin.getConfig().getInt("range") * 2) - (plugin.getConfig().getInt("range"))));
        // Find the lowest spot with two air blocks on top of each other
        for (int i = 0; i < 257; i++) {
            // Scans upward from y = 0 to 256 for the first air block with air directly above; if
            // no such pair exists, the player is not moved.
            loc.setY(i);
            if (loc.getBlock().getType().equals(Material.AIR)) {
                loc.add(0, 1, 0);
                if (loc.getBlock().getType().equals(Material.AIR)) {
                    player.teleport(loc.subtract(0, 1, 0));
                    return;
                } else {
                    loc.subtract(0, 1, 0);
                }
            }
        }
    }

    public void randomSafeTeleport(Player player) {
        player.sendMessage(ChatColor.GREEN + "Teleporting to a random location...");
        Location loc = player.getLocation().clone();
        Random random = new Random();
        // X and Z are recomputed from the player's current position on each attempt, so failed
        // attempts do not drift.
        for (int c = 0; c < 10; c++) {
            // Get a random position
            loc.setX(player.getLocation().getX() + (random.nextInt(plugin.getConfig().getInt("range") * 2) - (plugin.getConfig().getInt("range"))));
            loc.setZ(player.getLocation().getZ() + (random.nextInt(plugin.getConfig().getInt("range") * 2) - (plugin.getConfig().getInt("range"))));
            // Get a safe place to teleport
            for (int i = 256; i > 0; i--) {
                // Scanning down from 256, the first block that is not air is the highest surface
                // in the column.
                loc.setY(i);
                if (!loc.getBlock().getType().equals(Material.AIR) && !loc.getBlock().getType().equals(Material.LAVA) && !loc.getBlock().getType().equals(Material.WATER)) {
                    loc.add(0, 1, 0);
                    player.teleport(loc);
                    return;
                } else if (loc.getBlock().getType().equals(Material.WATER) || loc.getBlock().getType().equals(Material.LAVA)) {
                    // Water or lava as the top surface rejects the whole column and moves on to
                    // the next attempt.
                    break;
                }
            }
        }
        // Reached after ten rejected columns, including columns that are all air down to y = 1.
        player.sendMessage(ChatColor.RED + "Failed to find a safe place to teleport to.");
    }
}
