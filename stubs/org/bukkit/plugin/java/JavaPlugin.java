// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    // Called by the server before onEnable.
    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return this.server;
    }

    public void saveDefaultConfig() {
        this.configFile.getParentFile().mkdirs();
        try {
            if (!this.configFile.exists())
                Files.copy(this.getClass().getResourceAsStream("/config.yml"), this.configFile.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // A missing config.yml makes this throw, and the jar's defaults are never merged in,
            // while Bukkit returns an empty configuration backed by those defaults.
            if (this.config == null)
                this.config = new FileConfiguration(new Yaml().load(Files.newInputStream(this.configFile.toPath())));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this.config;
    }
}
