/*
 * Handles the info command by printing, between two divider lines, the shared border size stored
 * in the config and the sending player's own BorderUps count, read from the entry keyed by that
 * player's UUID.
 */
package dev.elrolia.xpborder.commands;

import dev.elrolia.xpborder.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public class infoCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Non-player senders such as the console get false, which makes the server show the
        // command's usage text instead.
        if (!(sender instanceof Player)) {
            return false;
        }

        sender.sendMessage("§8====================");
        sender.sendMessage("§7BorderLvl§8: §6" + JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl"));
        sender.sendMessage("§7SelfBorderUps§8: §6" + JavaPlugin.getPlugin(main.class).getConfig().getInt("Playerdata." + ((Player) sender).getPlayer().getUniqueId() + ".BorderUps"));
        sender.sendMessage("§8====================");
        return true;
    }
}
