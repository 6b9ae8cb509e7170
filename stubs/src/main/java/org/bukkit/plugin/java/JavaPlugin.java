// Stand-in for the Bukkit API: the stand-in server loads plug-ins here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    // Creates and enables the main class that the loader's plugin.yml names.
    public static JavaPlugin load(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.configFile = new File(folder, description.get("name") + "/config.yml");
        for (Object name : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            plugin.commands.put((String) name, new Command((String) name));
        }
        Bukkit.getServer().plugins.put(plugin.getClass(), plugin);
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Gives null for a class never loaded; Bukkit throws instead.
        return type.cast(Bukkit.getServer().plugins.get(type));
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(in, configFile.toPath());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Only the file is read; Bukkit also sets the jar's config.yml as defaults, which getters
        // fall back to for unset keys.
        if (config == null) {
            config = new FileConfiguration();
            config.load(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }
}
