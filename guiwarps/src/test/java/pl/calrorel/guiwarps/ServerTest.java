package pl.calrorel.guiwarps;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder, with the plug-in loaded from its build output
 * through its plugin.yml, and runs console actions on it as the README does.
 */
abstract class ServerTest {

    @TempDir
    File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;

    /**
     * Returns what the server printed while it started.
     */
    String start(boolean vault) throws Exception {
        this.output.reset();
        this.server = new CraftServer(new PrintStream(this.output, true, StandardCharsets.UTF_8), vault, this.folder);
        Bukkit.getPluginManager().loadPlugin(this.getClass().getClassLoader(), new File(this.folder, "plugins"));
        Bukkit.getPluginManager().enablePlugins();
        return this.output.toString(StandardCharsets.UTF_8);
    }

    /**
     * Runs the console actions and returns what they printed.
     */
    String run(String... lines) {
        this.output.reset();
        for (String line : lines) {
            this.server.run(line);
        }
        return this.output.toString(StandardCharsets.UTF_8);
    }

    @AfterEach
    void stop() {
        this.run("stop");
    }

    static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), "missing \"" + line + "\" in:\n" + output);
        }
    }

    static void assertLacks(String output, String... lines) {
        for (String line : lines) {
            assertFalse(output.contains(line), "unexpected \"" + line + "\" in:\n" + output);
        }
    }
}
