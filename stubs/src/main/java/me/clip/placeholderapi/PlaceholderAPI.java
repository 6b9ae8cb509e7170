// Stand-in for PlaceholderAPI: resolves %identifier% and %identifier_params%.
package me.clip.placeholderapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Swaps each %identifier% or %identifier_params% for its expansion's value, keeping unresolved
 * ones as written.
 */
public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)(?:_([^%]*))?%");

    public static String setPlaceholders(Player player, String text) {
        return PLACEHOLDER.matcher(text).replaceAll(match -> {
            PlaceholderExpansion expansion = Bukkit.getServer().expansions.get(match.group(1));
            String value = expansion == null ? null : expansion.onPlaceholderRequest(player, match.group(2) == null ? "" : match.group(2));
            return Matcher.quoteReplacement(value == null ? match.group() : value);
        });
    }
}
