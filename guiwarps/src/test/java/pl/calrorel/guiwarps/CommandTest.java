/*
 * Checks the /gwarps command from the outside by running scripted server lines and matching their
 * output. It covers enabling and stopping the plugin, help for players and for the console,
 * refusals for the console and for sleeping players, the lock while a selection is pending, and
 * reload.
 */
package pl.calrorel.guiwarps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    /**
     * The first and last help lines. When both appear, the whole help text reached the recipient.
     */
    private static final String HELP_HEADER = "[GUIWarps] GUIWarps v1.0 [Author: Alex Rivers]";
    private static final String HELP_LAST = "[GUIWarps] /gwarps reload - reload config.yml and lang.yml";

    @Test
    void enableWritesTheFilesAndStopRemovesThePermissions() throws Exception {
        assertShows(this.start(true), "[GUIWarps] Title support is enabled.", "[GUIWarps] Vault found. Economy & group support is enabled.");
        assertShows(this.run("join Alice", "chat Alice /gwarps"), "[Alice] Menu: Warps");
        File dataFolder = new File(this.folder, "plugins/GUIWarps");
        assertShows(String.join(" ", dataFolder.list()), "config.yml", "lang.yml", "warps.db");

        // With gwarps.help unregistered, only operators hold it.
        this.run("stop");
        assertShows(this.run("join Bob", "chat Bob /gwarps help"), "[Bob] [GUIWarps] You don't have permission.");
    }

    @Test
    void helpGoesToPlayersForAnyUnknownSubcommandAndToTheConsole() throws Exception {
        this.start(false);
        assertShows(this.run("join Alice", "chat Alice /gwarps help"), "[Alice] " + HELP_HEADER, "[Alice] " + HELP_LAST);
        assertShows(this.run("chat Alice /gwarps teleport"), "[Alice] " + HELP_HEADER);
        // Console output has no player prefix, so the header appears at the start of a line.
        String console = this.run("gwarps help");
        assertShows(console, HELP_HEADER + "\n", HELP_LAST);
        assertLacks(console, "[Alice]");
    }

    @Test
    void theConsoleIsToldItIsNotAPlayer() throws Exception {
        this.start(false);
        assertShows(this.run("gwarps create"), "[GUIWarps] Only players can do that.");
    }

    @Test
    void aSleepingPlayersGwarpsIsIgnored() throws Exception {
        this.start(false);
        // After a second sleep line, the same command opens the menu again.
        assertLacks(this.run("join Alice", "sleep Alice", "chat Alice /gwarps"), "Menu");
        assertShows(this.run("sleep Alice", "chat Alice /gwarps"), "[Alice] Menu: Warps");
    }

    @Test
    void aPendingSelectionRefusesCommandsAndHidesChatUntilTheMenuCloses() throws Exception {
        this.start(false);
        // create followed by delete leaves the player waiting to pick a warp to delete.
        this.run("join Alice", "join Bob", "chat Alice /gwarps create", "chat Alice /gwarps delete");
        String pending = this.run("chat Alice /gwarps help", "chat Alice hello");
        assertShows(pending, "[Alice] [GUIWarps] Finish or close what you are doing first.");
        assertLacks(pending, HELP_HEADER, "<Alice> hello");

        // Closing the menu ends the pending selection, so help works again and chat reaches the
        // other player.
        assertShows(this.run("close Alice", "chat Alice /gwarps help", "chat Alice hello"), "[Alice] " + HELP_HEADER, "[Bob] <Alice> hello");
    }

    /**
     * A limit lowered by a reload also holds for a player who owns more warps than it allows.
     */
    @Test
    void reloadIsForOperatorsAndTheConsoleAndAppliesTheNewLimit() throws Exception {
        this.start(true);
        // 1000 in money covers both creates, leaving the player at the old default limit of 2.
        this.run("join Alice", "money Alice 1000", "chat Alice /gwarps create", "chat Alice /gwarps create");
        Path config = new File(this.folder, "plugins/GUIWarps/config.yml").toPath();
        // The file on disk is edited directly, so only a reload can bring in the new default limit
        // of 1.
        Files.writeString(config, Files.readString(config).replace("default: 2", "default: 1"), StandardCharsets.UTF_8);

        assertShows(this.run("chat Alice /gwarps reload"), "[Alice] [GUIWarps] You don't have permission.");
        assertShows(this.run("gwarps reload"), "[GUIWarps] Configuration reloaded.");
        assertShows(this.run("chat Alice /gwarps create"), "[Alice] [GUIWarps] You may own at most 1 warps.");
    }
}
