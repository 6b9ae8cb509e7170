/*
 * Plugin entry point. On enable it writes the default config if none exists and sets the overworld
 * border, plus any loaded _nether and _the_end borders, to Border.BorderLvl. It then logs the
 * BorderUpdated message and registers the death, leveling and join listeners and the info command.
 * The two placeholder expansions are registered only when PlaceholderAPI is enabled.
 */
package dev.elrolia.xpborder;

import dev.elrolia.xpborder.commands.infoCommand;
import dev.elrolia.xpborder.listeners.deathLvlRemoverListeners;
import dev.elrolia.xpborder.listeners.levelingListeners;
import dev.elrolia.xpborder.listeners.playerdataManager;
import dev.elrolia.xpborder.placeholder.borderLvlPlaceholder;
import dev.elrolia.xpborder.placeholder.selfBorderUpsPlaceholder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class main extends JavaPlugin implements Listener {
    public static FileConfiguration getPlugin;

    @Override
    public void onEnable() {
        // Plugin startup logic
        saveDefaultConfig();
        // This is the console sender for the startup message, whose '&' colour codes are
        // translated before sending.
        final ConsoleCommandSender console = getServer().getConsoleSender();

        // The resize happens at once, with no transition, and only when the stored size differs
        // from the live one; the first loaded world counts as the overworld.
        if (Bukkit.getWorld(Bukkit.getWorlds().get(0).getName()).getWorldBorder().getSize() != getConfig().getInt("Border.BorderLvl")) {
            Bukkit.getWorld(Bukkit.getWorlds().get(0).getName()).getWorldBorder().setSize(getConfig().getInt("Border.BorderLvl"));
        }

        // Other dimensions are resized only if a world named after the overworld plus the suffix
        // is loaded.
        if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether"))) {
            if (Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether").getWorldBorder().getSize() != getConfig().getInt("Border.BorderLvl")) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_nether").getWorldBorder().setSize(getConfig().getInt("Border.BorderLvl"));
            }
        }
        if (Bukkit.getWorlds().contains(Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end"))) {
            if (Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end").getWorldBorder().getSize() != getConfig().getInt("Border.BorderLvl")) {
                Bukkit.getWorld(Bukkit.getWorlds().get(0).getName() + "_the_end").getWorldBorder().setSize(getConfig().getInt("Border.BorderLvl"));
            }
        }
        console.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages.BorderUpdated")));


        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new deathLvlRemoverListeners(), this);
        pluginManager.registerEvents(new levelingListeners(), this);
        pluginManager.registerEvents(new playerdataManager(), this);
        // getCommand returns null when info is not declared in plugin.yml, so the command must be
        // declared there.
        getCommand("info").setExecutor(new infoCommand());

        // Both placeholder classes extend PlaceholderAPI's expansion type, so they are registered
        // only when that plugin is present.
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new borderLvlPlaceholder().register();
            new selfBorderUpsPlaceholder().register();
        }


    }

    @Override
    public void onDisable() {

    }
}
