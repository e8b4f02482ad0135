// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location clone() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    public double getX() { return this.x; }
    public double getZ() { return this.z; }
    public void setX(double x) { this.x = x; }
    public void setY(double y) { this.y = y; }
    public void setZ(double z) { this.z = z; }

    public void add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; }

    public Location subtract(double x, double y, double z) { this.add(-x, -y, -z); return this; }

    /**
     * Only y picks the material, so x and z are ignored, unlike Bukkit, which finds the block at
     * all three coordinates.
     */
    public Block getBlock() {
        Material type = this.world.getType((int) Math.floor(this.y));
        return () -> type;
    }

    public String toString() {
        return this.x + ", " + this.y + ", " + this.z;
    }
}
