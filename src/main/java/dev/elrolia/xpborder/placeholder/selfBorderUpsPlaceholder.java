/*
 * Exposes the requesting player's BorderUps count through PlaceholderAPI.
 */
package dev.elrolia.xpborder.placeholder;

import dev.elrolia.xpborder.main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class selfBorderUpsPlaceholder extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
        return "xpborder-selfborderups";
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    public String onPlaceholderRequest(Player player, String Identifier) {
        // Requests that come without a player, such as those from the console, get an empty
        // string.
        if (player == null) {
            return "";
        }
        // Reads the entry keyed by the player's UUID, so a player with no stored entry yields 0.
        return (JavaPlugin.getPlugin(main.class).getConfig().getInt("Playerdata." + player.getPlayer().getUniqueId() + ".BorderUps") + "");
    }
}
