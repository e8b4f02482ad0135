// Stand-in for Bukkit's FileConfiguration: YAML values; a missing key gives false or 0.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public boolean getBoolean(String path) {
        return (Boolean) this.values.getOrDefault(path, false);
    }

    public int getInt(String path) {
        return (Integer) this.values.getOrDefault(path, 0);
    }
}
