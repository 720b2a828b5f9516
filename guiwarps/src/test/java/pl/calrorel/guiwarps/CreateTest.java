/*
 * Checks warp creation with and without Vault: the cost, the per-group limit, and how operators
 * bypass both.
 */
package pl.calrorel.guiwarps;

import org.junit.jupiter.api.Test;

class CreateTest extends ServerTest {

    private static final String CREATED = "[GUIWarps] Warp created.";

    @Test
    void withoutVaultCreatingIsFreeAndUnlimited() throws Exception {
        assertShows(this.start(false), "[GUIWarps] Vault not found. Economy & group support is disabled.");
        this.run("join Alice", "chat Alice /gwarps create", "chat Alice /gwarps create");
        // The third warp appears in slot 2 because slots count from 0, which shows that all three
        // were created.
        assertShows(this.run("chat Alice /gwarps create", "chat Alice /gwarps"), "[Alice] " + CREATED, "[Alice]   slot 2:");
    }

    /**
     * "builder" has no limit of its own, so it counts as default (2); vip allows 5.
     */
    @Test
    void theGroupWithTheHighestLimitCountsAndTheCostIsWithdrawn() throws Exception {
        this.start(true);
        this.run("join Alice", "group Alice builder", "group Alice vip", "money Alice 1000");
        for (int i = 0; i < 5; i++) {
            assertShows(this.run("chat Alice /gwarps create"), "[Alice] " + CREATED);
        }
        assertShows(this.run("chat Alice /gwarps create"), "[Alice] [GUIWarps] You may own at most 5 warps.");

        // 150 covers one warp at 100, and the 50 left is too little for a second one.
        assertShows(this.run("join Bob", "money Bob 150", "chat Bob /gwarps create"), "[Bob] " + CREATED);
        String broke = this.run("chat Bob /gwarps create");
        assertShows(broke, "[Bob] [GUIWarps] A warp costs 100.0.");
        assertLacks(broke, CREATED);
    }

    @Test
    void anAdminPassesTheLimitAndTheCost() throws Exception {
        this.start(true);
        this.run("join Alice", "op Alice", "chat Alice /gwarps create", "chat Alice /gwarps create");
        assertShows(this.run("chat Alice /gwarps create"), "[Alice] " + CREATED);
    }
}
