/*
 * Writes a BorderUps entry of 0 for each player who joins without a Playerdata section, so the
 * other classes then find an explicit value for that player.
 */
package dev.elrolia.xpborder.listeners;

import dev.elrolia.xpborder.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class playerdataManager implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Players who already have an entry keep their count; only first joins write to the config
        // and save it.
        if (JavaPlugin.getPlugin(main.class).getConfig().isSet("Playerdata." + event.getPlayer().getUniqueId()) == false) {
            JavaPlugin.getPlugin(main.class).getConfig().set("Playerdata." + event.getPlayer().getUniqueId() + ".BorderUps", 0);
            JavaPlugin.getPlugin(main.class).saveConfig();
        }
    }
}
