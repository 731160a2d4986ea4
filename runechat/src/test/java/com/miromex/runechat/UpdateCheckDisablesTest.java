package com.miromex.runechat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Data whose version does not match plugin.yml: RuneChat prints the Update_Out text and is disabled. */
class UpdateCheckDisablesTest {
    private static StandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        // The server starts once, before any test, so its startup output, including the version
        // check, is already on the console when the test reads it.
        standIn = new StandIn().data("property.txt",
                "name=RuneChat;version=1.9.9;author=Miromex;pluginVersion=2.1;website=x;outdated=Please get RuneChat again.").start("");
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    @Test
    void aVersionMismatchPrintsTheOutdatedTextAndDisablesRuneChat() throws Exception {
        assertTrue(standIn.consoleFrom(0).contains("Please get RuneChat again."));
        assertFalse(standIn.server.getPluginManager().isPluginEnabled("RuneChat"));
        // With RuneChat disabled, the chat line should reach the player unchanged, in the server's
        // own "<name> text" form.
        standIn.run("join Left", "chat Left anyone here");
        assertTrue(standIn.player("Left").messages.contains("<Left> anyone here"));
    }
}
