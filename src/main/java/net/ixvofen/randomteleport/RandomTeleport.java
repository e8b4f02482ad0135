/*
 * Plugin entry point that creates the shared cooldown map, writes the default config if none
 * exists and hands the rtp command to its executor, which reads and updates that map.
 */
package net.ixvofen.randomteleport;

import java.util.concurrent.ConcurrentHashMap;

import net.ixvofen.randomteleport.commands.RandomTeleportCommand;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomTeleport extends JavaPlugin {

    /**
     * Remaining cooldown seconds per player; concurrent because an asynchronous timer task changes
     * it while command handling reads it.
     */
    public ConcurrentHashMap<Player, Integer> cooldownList;

    @Override
    public void onEnable() {
        super.onEnable();
        this.cooldownList = new ConcurrentHashMap<>();
        this.saveDefaultConfig();
        this.getServer().getPluginCommand("rtp").setExecutor(new RandomTeleportCommand(this));
        this.getServer().getConsoleSender().sendMessage("[RandomTeleport] Plugin successfully enabled.");
    }

    @Override
    public void onDisable() {
        super.onDisable();
        this.getServer().getConsoleSender().sendMessage("[RandomTeleport] Plugin disabled.");
    }
}
