// Stand-in for the Bukkit API: the UUID is derived as offline-mode servers do.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player is an interface; here a name alone fixes the player and UUID.
 */
public class Player extends CommandSender {
    private final UUID uuid;
    private int level;

    public Player(String name) {
        super(name);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getPlayer() {
        return this;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDisplayName() {
        return getName();
    }
}
