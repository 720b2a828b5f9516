/*
 * Runs each edit command on a warp that one player created, checking the replies, the length
 * limits, the trust toggle and the owner-or-admin rule.
 */
package pl.calrorel.guiwarps;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each edit is a command, a click on the warp in slot 0, and for some a value typed in chat.
 */
class EditTest extends ServerTest {

    @BeforeEach
    void aliceMakesAWarp() throws Exception {
        this.start(false);
        this.run("join Alice", "join Bob", "chat Alice /gwarps create");
    }

    /**
     * The command, the click and each typed text go into one batch, so they run in that order.
     */
    private String edit(String player, String command, String... typed) {
        List<String> lines = new ArrayList<>(List.of("chat " + player + " /gwarps " + command, "click " + player + " 0"));
        for (String text : typed) {
            lines.add("chat " + player + " " + text);
        }
        return this.run(lines.toArray(new String[0]));
    }

    @Test
    void deleteRemovesTheWarp() {
        this.run("chat Alice /gwarps delete");
        assertShows(this.run("click Alice 0"), "[Alice] [GUIWarps] Warp deleted.", "[Alice] Menu closed");
        assertLacks(this.run("chat Alice /gwarps"), "slot 0");
    }

    @Test
    void updateMovesTheWarpToThePlayer() {
        this.run("move Alice 7 64 7", "chat Alice /gwarps update");
        assertShows(this.run("click Alice 0"), "[Alice] [GUIWarps] Warp moved to where you stand.");
        assertShows(this.run("chat Bob /gwarps", "click Bob 0", "wait 60"), "[Bob] Teleported to world 7.0 64.0 7.0");
    }

    @Test
    void renameWithinTheLengthLimit() {
        String typed = this.edit("Alice", "name", "&bHome");
        assertShows(typed, "[Alice] [GUIWarps] Name set.");
        // The typed name is taken by the edit and not shown to the other player as chat.
        assertLacks(typed, "[Bob] <Alice>");
        // This name has exactly 25 characters and is refused, so the earlier name stays, as the
        // listing below shows.
        assertShows(this.edit("Alice", "name", "a name of twenty-five chr"), "[Alice] [GUIWarps] That is too long.");
        assertShows(this.run("chat Alice /gwarps"), "slot 0: ENDER_PEARL \"Home\"");
    }

    @Test
    void describeWithinTheLengthLimit() {
        assertShows(this.edit("Alice", "description", "My base"), "[Alice] [GUIWarps] Description set.");
        // 49 characters are refused, and "My base" remains the description.
        assertShows(this.edit("Alice", "description", "x".repeat(49)), "[Alice] [GUIWarps] That is too long.");
        assertShows(this.run("chat Alice /gwarps"), "| Description: | My base");
    }

    @Test
    void theIconIsTheHeldItem() {
        assertShows(this.edit("Alice", "icon"), "[Alice] [GUIWarps] Hold the item to use as the icon.");
        this.run("hold Alice DIAMOND");
        assertShows(this.edit("Alice", "icon"), "[Alice] [GUIWarps] Icon set.");
        assertShows(this.run("chat Alice /gwarps"), "slot 0: DIAMOND \"Alice's warp\"");
    }

    @Test
    void trustTogglesAccessToAPrivateWarp() {
        this.edit("Alice", "settype", "1");
        // The typed name is lowercase, yet it resolves to the player, so the name match ignores
        // case.
        assertShows(this.edit("Alice", "trust", "bob"), "[Alice] [GUIWarps] Bob is now trusted on this warp.");
        // Once trusted, the other player can reach the private warp at the spawn spot 0.5 64 0.5.
        assertShows(this.run("chat Bob /gwarps", "click Bob 0", "wait 60"), "[Bob] Teleported to world 0.5 64.0 0.5");

        // An offline player is found among the trusted ones.
        this.run("quit Bob");
        assertShows(this.edit("Alice", "trust", "Bob"), "[Alice] [GUIWarps] Bob is no longer trusted on this warp.");
        assertShows(this.run("join Bob", "chat Bob /gwarps", "click Bob 0"), "[Bob] [GUIWarps] This warp is private and you are not trusted on it.");
        // A name that never joined the server is not found.
        assertShows(this.edit("Alice", "trust", "Zed"), "[Alice] [GUIWarps] No such player.");
    }

    @Test
    void trustedListsTheTrustedPlayers() {
        this.edit("Alice", "trust", "Bob");
        assertShows(this.edit("Alice", "trusted"), "[Alice] [GUIWarps] Trusted players: [Bob]");
    }

    @Test
    void setTypeTakesZeroOrOneOnly() {
        assertShows(this.edit("Alice", "settype", "1"), "[Alice] [GUIWarps] The warp is now private.");
        assertShows(this.edit("Alice", "settype", "2"), "[Alice] [GUIWarps] That value is not valid.");
        assertShows(this.edit("Alice", "settype", "0"), "[Alice] [GUIWarps] The warp is now public.");
        assertShows(this.run("chat Bob /gwarps", "click Bob 0", "wait 60"), "[Bob] Teleported to world");
    }

    @Test
    void onlyTheOwnerOrAnAdminMayEditAWarp() {
        // Both edits by a non-owner are refused, and the warp still appears in the listing.
        assertShows(this.edit("Bob", "name"), "[Bob] [GUIWarps] You don't have permission.");
        assertShows(this.edit("Bob", "delete"), "[Bob] [GUIWarps] You don't have permission.");
        assertShows(this.run("chat Bob /gwarps"), "slot 0: ENDER_PEARL");
        // As an operator, the same player may delete the warp.
        this.run("close Bob", "op Bob");
        assertShows(this.edit("Bob", "delete"), "[Bob] [GUIWarps] Warp deleted.");
    }
}
