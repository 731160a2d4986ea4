/*
 * Starts the server once with an IP that is on the ban list in the sample remote data. It then
 * checks that RuneChat prints the ban reason and ends up disabled.
 */
package com.miromex.runechat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A server whose IP is on the sample ban list (stubs/remote/ban.txt). */
class BannedServerTest {
    private static StandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        // The first argument to start is the IP the server reports.
        standIn = new StandIn().start("203.0.113.7");
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    @Test
    void aBannedServerIpPrintsTheReasonAndDisablesRuneChat() {
        // The console is read from its first line, because the ban message is printed while the
        // plugin is enabling.
        assertTrue(standIn.consoleFrom(0).contains("This server may not use RuneChat: A leaked copy"));
        assertFalse(standIn.server.getPluginManager().isPluginEnabled("RuneChat"));
    }
}
