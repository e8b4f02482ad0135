// Stand-in for Bukkit's World: flat, of layers from y 0 up such as 10*STONE,2*AIR,52*STONE; air above.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class World {
    private final List<Material> layers = new ArrayList<>();

    public World(String layers) {
        for (String layer : layers.split(",")) {
            String[] part = ("1*" + layer).split("\\*");
            this.layers.addAll(Collections.nCopies(Integer.parseInt(part[part.length - 2]), Material.valueOf(part[part.length - 1])));
        }
    }

    public Material getType(int y) {
        return y < this.layers.size() ? this.layers.get(y) : Material.AIR;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, this.layers.size(), 0.5);
    }
}
