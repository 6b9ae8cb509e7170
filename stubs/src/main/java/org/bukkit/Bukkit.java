// Stand-in for the Bukkit API: hands each call on to the running stand-in server.
package org.bukkit;

import java.util.List;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static World getWorld(String name) {
        return server.worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public static List<World> getWorlds() {
        return server.worlds;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    /**
     * Returns nothing; Bukkit's broadcastMessage returns the count of recipients as an int.
     */
    public static void broadcastMessage(String message) {
        server.players.values().forEach(player -> player.sendMessage(message));
        server.console.sendMessage(message);
    }
}
