// Stand-in for PlaceholderAPI.
package me.clip.placeholderapi.expansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public abstract String onPlaceholderRequest(Player player, String params);

    /**
     * Always returns true; PlaceholderAPI's register returns false when registration fails.
     */
    public boolean register() {
        Bukkit.getServer().expansions.put(getIdentifier(), this);
        return true;
    }
}
