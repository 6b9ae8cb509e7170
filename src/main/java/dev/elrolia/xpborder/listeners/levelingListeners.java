/*
 * Grows the shared border whenever a player gains levels. The gain is multiplied by
 * Border.BlocksPerLvlUp and added to Border.BorderLvl, while the raw level count is added to the
 * player's BorderUps entry. After saving, the overworld border and any loaded _nether and _the_end
 * borders are resized, and a configured message is broadcast.
 */
package dev.elrolia.xpborder.listeners;

import dev.elrolia.xpborder.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class levelingListeners implements Listener {

    @EventHandler
    public void onLevelChange(PlayerLevelChangeEvent event) {
        // Lost or unchanged levels are ignored here.
        if (event.getNewLevel() > event.getOldLevel()) {
            int NewLvls = event.getNewLevel() - event.getOldLevel();
            // Example: going from level 3 to 5 with BlocksPerLvlUp 2 gives NewLvls 2 and BorderUps
            // 4, so the border grows by 4 while the player's record grows by 2.
            int BorderUps = NewLvls * JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BlocksPerLvlUp");

            JavaPlugin.getPlugin(main.class).getConfig().set("Border.BorderLvl", JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl") + BorderUps);
            JavaPlugin.getPlugin(main.class).saveConfig();
            JavaPlugin.getPlugin(main.class).getConfig().set("Playerdata." + event.getPlayer().getUniqueId() + ".BorderUps", JavaPlugin.getPlugin(main.class).getConfig().getInt("Playerdata." + event.getPlayer().getUniqueId() + ".BorderUps") + NewLvls);
            JavaPlugin.getPlugin(main.class).saveConfig();

            // The border resizes over 3 seconds, much faster than the 30-second shrink on death.
            Bukkit.getWorld(Bukkit.getWorlds().get(0).getName()).getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 3);
            if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether"))) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether").getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 3);
            }
            if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end"))) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end").getWorldBorder().setSize(JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"), 3);
            }
            // {levels} is filled with the block growth BorderUps, not with the level count.
            String BorderLvlupMessageReplacement1 = JavaPlugin.getPlugin(main.class).getConfig().getString("Messages.BorderLvlup").replace("{player}", event.getPlayer().getDisplayName());
            String BorderLvlupMessageReplacement2 = BorderLvlupMessageReplacement1.replace("{levels}", String.valueOf(BorderUps));
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',BorderLvlupMessageReplacement2));
        }
    }
}
