// Stand-in for a Minecraft server: loads each jar in plugins/ and turns typed lines into events and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final List<World> worlds = new ArrayList<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final ConsoleCommandSender console = new ConsoleCommandSender();
    final PluginManager pluginManager = new PluginManager();
    public final Map<Class<?>, JavaPlugin> plugins = new LinkedHashMap<>();
    public final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    public Server(String... worldNames) {
        for (String name : worldNames) {
            worlds.add(new World(name));
        }
        // PlaceholderAPI is marked enabled without any such plug-in loaded; a real server enables
        // only plug-ins it loads.
        pluginManager.enabled.add("PlaceholderAPI");
        Bukkit.server = this;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server("world", "world_nether", "world_the_end");
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            JavaPlugin.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        server.plugins.values().forEach(JavaPlugin::onDisable);
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        String name = words.length > 1 ? words[1] : "";
        String rest = words.length > 2 ? words[2] : "";
        Player player = players.get(name);
        if (words[0].equals("border")) {
            worlds.forEach(world -> System.out.println(world.getName() + " " + world.getWorldBorder().getSize()));
        } else if (words[0].equals("join") && !name.isEmpty()) {
            players.put(name, player = new Player(name));
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (!List.of("level", "death", "cmd", "papi").contains(words[0])) {
            System.out.println("usage: join|level|death|cmd|papi NAME ..., border or stop");
        } else if (player == null && !(words[0].equals("cmd") && name.equals("console"))) {
            System.out.println(name + " is not online");
        } else if (words[0].equals("level")) {
            int oldLevel = player.getLevel();
            player.setLevel(Integer.parseInt(rest));
            pluginManager.callEvent(new PlayerLevelChangeEvent(player, oldLevel, player.getLevel()));
        } else if (words[0].equals("death")) {
            pluginManager.callEvent(new PlayerDeathEvent(player));
            player.setLevel(0);
        } else if (words[0].equals("papi")) {
            System.out.println(PlaceholderAPI.setPlaceholders(player, rest));
        } else {
            String[] command = rest.split("\\s+");
            Command found = plugins.values().stream().map(plugin -> plugin.getCommand(command[0])).filter(c -> c != null).findFirst().orElse(null);
            if (found == null) {
                System.out.println("unknown command " + command[0]);
            } else {
                // The executor's result is dropped; Bukkit may send the command's usage text when
                // it returns false.
                found.execute(player == null ? console : player, Arrays.copyOfRange(command, 1, command.length));
            }
        }
    }
}
