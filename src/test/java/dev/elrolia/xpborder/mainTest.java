/*
 * Each test builds a fresh Server with named worlds, loads the plug-in from the test class path
 * with its data folder in a JUnit temporary directory, then types console lines into it.
 * System.out is pointed at a buffer, and checks read the plug-in's in-memory configuration plus
 * the sizes that the border line prints. start must come before run or config, because the Server
 * constructor makes itself what Bukkit returns and load registers the instance config looks up.
 */
package dev.elrolia.xpborder;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Loads the plug-in as the stand-in server does and drives it by the server's typed lines.
class mainTest {
    /**
     * Steve's BorderUps path; the key has to match the UUID Player derives for the name Steve.
     */
    static final String STEVE = "Playerdata.5627dd98-e6be-3c21-b8a8-e92344183641.BorderUps";
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File dir;
    Server server;

    String start() throws Exception {
        return start(true, "world", "world_nether", "world_the_end");
    }

    /**
     * The Server is built first because its constructor adds PlaceholderAPI, and System.out is
     * swapped before load so enable messages are caught.
     */
    String start(boolean placeholderApi, String... worlds) throws Exception {
        server = new Server(worlds);
        if (!placeholderApi) {
            Bukkit.getPluginManager().enabled.remove("PlaceholderAPI");
        }
        System.setOut(new PrintStream(out, true, UTF_8));
        JavaPlugin.load(getClass().getClassLoader(), dir);
        return out.toString(UTF_8);
    }

    String run(String... lines) throws Exception {
        // Cleared so only these lines' output is returned.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString(UTF_8);
    }

    FileConfiguration config() {
        return JavaPlugin.getPlugin(main.class).getConfig();
    }

    void assertState(int borderLvl, int borderUps) throws Exception {
        assertEquals(borderLvl, config().getInt("Border.BorderLvl"));
        assertEquals(borderUps, config().getInt(STEVE));
        assertEquals("world " + borderLvl + ".0\nworld_nether " + borderLvl + ".0\nworld_the_end " + borderLvl + ".0\n", run("border"));
    }

    @Test
    void enableSetsBordersFromSavedConfig() throws Exception {
        assertTrue(start().contains("console: §aThe world border was updated"));
        assertState(10, 0);
        assertTrue(new File(dir, "XPBorder/config.yml").isFile());
        // Saved to the file under dir, so the next start, with a new plug-in instance, reads 40.
        config().set("Border.BorderLvl", 40);
        JavaPlugin.getPlugin(main.class).saveConfig();
        start();
        assertState(40, 0);
    }

    @Test
    void levelGainGrowsBorderAndLossChangesNothing() throws Exception {
        start();
        run("join Steve", "level Steve 5");
        // Two per level: 0 to 5 took 10 to 20, and 5 to 8 adds 6, to 26.
        assertTrue(run("level Steve 8").contains("Steve: §aSteve grew the border by 6\nconsole: §aSteve grew the border by 6"));
        assertState(26, 8);
        assertEquals("", run("level Steve 3"));
        assertState(26, 8);
    }

    @Test
    void deathShrinksBorderOnlyWhenSetTo() throws Exception {
        start();
        run("join Steve", "level Steve 12");
        assertTrue(run("death Steve").contains("console: §cSteve died and shrank the border by 12"));
        assertState(22, 0);
        // Memory only, yet the plug-in reads the same config; death left level 0, so level 12 adds
        // 24, 22 to 46.
        config().set("Settings.RemoveBorderLvlOnDeath", false);
        run("level Steve 12");
        assertEquals("", run("death Steve"));
        assertState(46, 12);
    }

    @Test
    void joinSeedsNewPlayersOnly() throws Exception {
        start();
        run("join Steve");
        assertTrue(config().isSet(STEVE));
        run("level Steve 3", "join Steve");
        assertEquals(3, config().getInt(STEVE));
    }

    @Test
    void infoAnswersPlayersOnly() throws Exception {
        start();
        run("join Steve", "level Steve 2");
        assertTrue(run("cmd Steve info").contains("Steve: §7BorderLvl§8: §614\nSteve: §7SelfBorderUps§8: §62\n"));
        assertEquals("", run("cmd console info"));
    }

    @Test
    void placeholdersResolvePerPlayer() throws Exception {
        start();
        run("join Steve", "join Alex", "level Steve 2");
        assertEquals("14 2\n0\n", run("papi Steve %xpborder-borderlvl% %xpborder-selfborderups%", "papi Alex %xpborder-selfborderups%"));
    }

    @Test
    void startsWithoutPlaceholderApiOrOtherWorlds() throws Exception {
        start(false, "world", "other");
        run("join Steve", "level Steve 2");
        // The unmanaged world keeps the initial border 59999968, printed by Double.toString as
        // 5.9999968E7.
        assertEquals("world 14.0\nother 5.9999968E7\n", run("border"));
        assertEquals("%xpborder-borderlvl%\n", run("papi Steve %xpborder-borderlvl%"));
    }
}
