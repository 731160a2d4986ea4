/*
 * Removes property.txt from the remote data before the server starts, so the update check has
 * nothing to fetch. It then checks that the failure notice is printed and that chat still gets
 * through.
 */
package com.miromex.runechat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The update data can't be had: RuneChat says so and keeps working. */
class UnreachableUpdateTest {
    private static StandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        // data with null text deletes the file. It comes before start, so the server begins
        // without the file.
        standIn = new StandIn().data("property.txt", null).start("");
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    @Test
    void anUnreachableUrlPrintsUpdateFailedAndChatKeepsWorking() throws Exception {
        // The notice is printed during start, so the console is read from its first line.
        assertTrue(standIn.consoleFrom(0).contains("Could not check for updates."));
        // Unlike the other tests, "join Still" gives no world or coordinates.
        standIn.run("join Still", "chat Still still here");
        assertTrue(StandIn.last(standIn.player("Still").chatJson).contains("still here"));
    }
}
