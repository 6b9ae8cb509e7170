// Stand-in for the Bukkit API.
package org.bukkit;

public class WorldBorder {
    private double size = 59999968;

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    // The stand-in takes the size at once.
    public void setSize(double size, long seconds) {
        this.size = size;
    }
}
