/*
 * Checks that warps survive server restarts on SQLite and on MySQL, both through restartRoundTrip:
 * one run builds two warps from console actions, a second run reads them back, checks access and
 * teleport and deletes one, and a third run confirms the deletion was stored.
 */
package pl.calrorel.guiwarps;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Warps are read back from storage when the server starts again. The MySQL test needs the MariaDB
 * database and user that .ci/mariadb makes.
 */
class StorageTest extends ServerTest {

    @Test
    void sqliteKeepsWarpsOverARestart() throws Exception {
        this.restartRoundTrip();
    }

    @Test
    void mysqlKeepsWarpsOverARestart() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/guiwarps", "guiwarps", "guiwarps")) {
            // The database outlives each test's temporary folder, so a table left by an earlier
            // run is dropped to start empty.
            connection.createStatement().execute("DROP TABLE IF EXISTS warps");
        }
        File config = new File(this.folder, "plugins/GUIWarps/config.yml");
        config.getParentFile().mkdirs();
        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("config.yml")) {
            // Only the storage type line of the bundled config is swapped, so every other setting
            // stays as shipped.
            Files.writeString(config.toPath(), new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("type: sqlite", "type: mysql"));
        }
        this.restartRoundTrip();
    }

    /**
     * Alice's warp has every field set; Bob's has none. Deleting Alice's leaves Bob's.
     */
    private void restartRoundTrip() throws Exception {
        this.start(false);
        this.run("join Alice", "join Bob", "move Alice 10 64 20", "hold Alice DIAMOND", "chat Alice /gwarps create",
                "chat Alice /gwarps name", "click Alice 0", "chat Alice Home",
                "chat Alice /gwarps description", "click Alice 0", "chat Alice My base",
                "chat Alice /gwarps icon", "click Alice 0",
                "chat Alice /gwarps settype", "click Alice 0", "chat Alice 1",
                "chat Alice /gwarps trust", "click Alice 0", "chat Alice Bob",
                "chat Bob /gwarps create", "stop");

        this.start(false);
        String menu = this.run("join Alice", "join Bob", "join Carol", "chat Carol /gwarps");
        assertShows(menu, ": DIAMOND \"Home\" | ID: | ", " | Owner: | Alice | Description: | My base\n", ": ENDER_PEARL \"Bob's warp\" | ID: | ", " | Owner: | Bob\n");
        // The slot is read from the printed menu instead of being fixed, since the order of the
        // two warps is not asserted.
        String home = slotOf(menu, "Home");
        assertShows(this.run("click Carol " + home), "[Carol] [GUIWarps] This warp is private and you are not trusted on it.");
        // The 60 ticks of wait let anything the plug-in schedules run before the output is read.
        assertShows(this.run("chat Bob /gwarps", "click Bob " + home, "wait 60"), "[Bob] Teleported to world 10.0 64.0 20.0");
        assertShows(this.run("chat Alice /gwarps delete", "click Alice " + home, "stop"), "[Alice] [GUIWarps] Warp deleted.");

        this.start(false);
        menu = this.run("join Alice", "chat Alice /gwarps");
        // With Home deleted, Bob's warp is the only one left and takes slot 0.
        assertShows(menu, "[Alice]   slot 0: ENDER_PEARL \"Bob's warp\"");
        assertLacks(menu, "Home", "slot 1:");
    }

    /**
     * The name goes into the pattern as regex text, so it must hold no regex symbols, and only the
     * first match counts.
     */
    private static String slotOf(String menu, String name) {
        Matcher matcher = Pattern.compile("slot (\\d+): \\w+ \"" + name + "\"").matcher(menu);
        assertTrue(matcher.find(), menu);
        return matcher.group(1);
    }
}
