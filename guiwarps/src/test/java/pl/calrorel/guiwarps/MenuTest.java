/*
 * Checks the warps menu from a second player's side: the delayed teleport with its message, title
 * and sound, cancellation by movement, private-warp access, and paging with a kept selection.
 */
package pl.calrorel.guiwarps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

    /**
     * Matches the spot where the warp was created, 10 64 20.
     */
    private static final String ARRIVED = "[Bob] Teleported to world 10.0 64.0 20.0";

    @BeforeEach
    void aliceMakesAWarp() throws Exception {
        this.start(false);
        this.run("join Alice", "join Bob", "move Alice 10 64 20", "chat Alice /gwarps create");
    }

    @Test
    void aClickedWarpTeleportsAfterTheWaitWithMessageTitleAndSound() {
        assertShows(this.run("chat Bob /gwarps"), "[Bob] Menu: Warps", "[Bob]   slot 0: ENDER_PEARL \"Alice's warp\" | ID: | ");
        // The delay is 3 seconds, which is 60 ticks, so nothing has arrived after 59 ticks.
        String waiting = this.run("click Bob 0", "wait 59");
        assertShows(waiting, "[Bob] [GUIWarps] Teleporting in 3 seconds. Do not move.");
        assertLacks(waiting, ARRIVED);

        // The title times 1, 3 and 1 seconds show up as 20/60/20 ticks through the handler's
        // multiplication by 20.
        assertShows(this.run("wait 1"), ARRIVED,
                "[Bob] [GUIWarps] Welcome to Alice's warp, the warp of Alice.",
                "[Bob] [GUIWarps] no description",
                "[Bob] Title: Alice's warp | Subtitle:   | 20/60/20 ticks",
                "[Bob] Sound ENTITY_ENDERMAN_TELEPORT (volume 1.0, pitch 1.0)");
    }

    @Test
    void movingCancelsTheTeleportButTurningDoesNot() {
        // A shift of 0.05 blocks from the spawn point 0.5 64 0.5 does not cancel, but moving on to
        // 3 64 3 does.
        assertLacks(this.run("chat Bob /gwarps", "click Bob 0", "move Bob 0.5 64 0.55"), "cancelled");
        String moved = this.run("move Bob 3 64 3", "wait 60");
        assertShows(moved, "[Bob] [GUIWarps] Teleport cancelled: you moved.");
        assertLacks(moved, ARRIVED);
    }

    @Test
    void aPrivateWarpAdmitsItsOwnerAndAdminsOnly() {
        this.run("chat Alice /gwarps settype", "click Alice 0", "chat Alice 1");
        String refused = this.run("chat Bob /gwarps", "click Bob 0", "wait 60");
        assertShows(refused, "[Bob] [GUIWarps] This warp is private and you are not trusted on it.");
        assertLacks(refused, ARRIVED);

        // The owner passes the private check and arrives.
        assertShows(this.run("chat Alice /gwarps", "click Alice 0", "wait 60"), "[Alice] Teleported to world 10.0 64.0 20.0");
        assertShows(this.run("op Bob", "chat Bob /gwarps", "click Bob 0", "wait 60"), ARRIVED);
    }

    /**
     * 46 warps make two pages; a selection made before paging still applies on the second page.
     */
    @Test
    void pagesLinkByHeadsAndKeepThePendingSelection() {
        // These 45 warps plus the one from setup make 46. Page one holds slots 0 to 44, and the
        // 46th warp lands in slot 0 of page two.
        List<String> creates = new ArrayList<>(Collections.nCopies(45, "chat Alice /gwarps create"));
        this.run(creates.toArray(new String[0]));

        String first = this.run("chat Alice /gwarps delete");
        assertShows(first, "slot 44: ENDER_PEARL", "[Alice]   slot 53: PLAYER_HEAD \"Next page\" | 2 (head of MHF_ArrowRight)");
        String second = this.run("click Alice 53");
        assertShows(second, "[Alice]   slot 0: ENDER_PEARL", "[Alice]   slot 45: PLAYER_HEAD \"Previous page\" | 1 (head of MHF_ArrowLeft)");
        assertLacks(second, "slot 1:", "slot 53:");
        // The pending delete survives turning back and then forward again, so clicking slot 0 on
        // page two deletes the 46th warp.
        assertShows(this.run("click Alice 45", "click Alice 53", "click Alice 0"), "[Alice] [GUIWarps] Warp deleted.");

        // With 45 warps left, everything fits on one page and neither page button is shown.
        assertLacks(this.run("chat Alice /gwarps"), "slot 53:", "slot 45:");
    }
}
