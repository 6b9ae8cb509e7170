/*
 * Exposes the shared Border.BorderLvl value through PlaceholderAPI under the identifier below.
 */
package dev.elrolia.xpborder.placeholder;

import dev.elrolia.xpborder.main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class borderLvlPlaceholder extends PlaceholderExpansion {


    @Override
    public String getIdentifier() {
        return "xpborder-borderlvl";
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    /**
     * Returns the stored size as text for any player, including null, and ignores the requested
     * identifier; a missing key yields 0.
     */
    public String onPlaceholderRequest(Player player, String Identifier) {
        return (JavaPlugin.getPlugin(main.class).getConfig().getInt("Border.BorderLvl") + "");
    }
}
