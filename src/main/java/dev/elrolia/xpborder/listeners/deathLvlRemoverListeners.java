/*
 * Shrinks the shared border when a player dies, but only while Settings.RemoveBorderLvlOnDeath is
 * true. The dead player's current level is subtracted from Border.BorderLvl and from that player's
 * BorderUps entry, and each change is saved. The overworld border and any loaded _nether and
 * _the_end borders are then resized to the new value, and a configured message is broadcast.
 */
package dev.elrolia.xpborder.listeners;

import dev.elrolia.xpborder.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class deathLvlRemoverListeners implements Listener {
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (JavaPlugin.getPlugin(main.class).getConfig().getBoolean("Settings.RemoveBorderLvlOnDeath") == true) {
            // Example: a BorderLvl of 100 and a death at level 7 give 93, and the player's
            // BorderUps also drops by 7.
            int NewBorderLvl = JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl") - event.getEntity().getLevel();
            int BorderDowns = event.getEntity().getLevel();
            JavaPlugin.getPlugin(main.class).getConfig().set("Border.BorderLvl", NewBorderLvl);
            JavaPlugin.getPlugin(main.class).saveConfig();
            JavaPlugin.getPlugin(main.class).getConfig().set("Playerdata." + event.getPlayer().getUniqueId() + ".BorderUps", JavaPlugin.getPlugin(main.class).getConfig().getInt("Playerdata." + event.getPlayer().getUniqueId() + ".BorderUps") - BorderDowns);
            JavaPlugin.getPlugin(main.class).saveConfig();

            // The second argument is the transition time in seconds, so the border shrinks over 30
            // seconds; the first loaded world is taken as the overworld.
            Bukkit.getWorld(Bukkit.getWorlds().get(0).getName()).getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 30);
            // getWorld returns null for a world that is not loaded, and the world list holds no
            // null, so absent dimensions are skipped.
            if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether"))) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether").getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 30);
            }
            if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end"))) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end").getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 30);
            }
            // The {player} and {levels} placeholders are filled in before the '&' colour codes are
            // translated.
            String BorderLvldownMessageReplacement1 = JavaPlugin.getPlugin(main.class).getConfig().getString("Messages.BorderLvldown").replace("{player}", event.getPlayer().getDisplayName());
            String BorderLvldownMessageReplacement2 = BorderLvldownMessageReplacement1.replace("{levels}", String.valueOf(BorderDowns));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',BorderLvldownMessageReplacement2));
        }
    }
}
