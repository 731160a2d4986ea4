/*
 * End-to-end tests of RuneChat running on the test server, with the sample remote data and four
 * other plugins reported as present. The server starts only once for the whole class, so
 * registered chat types, stored player chat types, economy balances and the console log all carry
 * over between tests. Each test therefore uses its own players and world names. Where only its own
 * output matters, a test marks the console size before acting. Tests that edit config.yml or
 * chat.yml restore the original bytes in finally.
 */
package com.miromex.runechat;

import static com.miromex.runechat.StandIn.eventually;
import static com.miromex.runechat.StandIn.last;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.shared.BasePlayer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.RemoteServer;

/** RuneChat enabled once with the sample remote data and every other plug-in present; each test has its own players. */
class RuneChatTest {
    /**
     * The plugin names the server reports as installed. The first test expects one hook line for
     * each of them.
     */
    private static final String[] PRESENT = {"Vault", "PlaceholderAPI", "MVdWPlaceholderAPI", "HolographicDisplays"};
    private static StandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        // An empty IP is passed here; BannedServerTest passes a listed one instead.
        standIn = new StandIn().start("", PRESENT);
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    @Test
    void startWritesItsFilesLoadsTheChatTypesStartsMetricsAndHooksPlugins() {
        // Both files are written into the fresh server folder on first enable. The four chat types
        // checked below come from the chat.yml written then.
        assertTrue(standIn.file("plugins/RuneChat/config.yml").isFile());
        assertTrue(standIn.file("plugins/RuneChat/chat.yml").isFile());
        assertTrue(ChatFormatRegistry.chatFormats.keySet().containsAll(Arrays.asList("Default", "Local", "World", "Global")));
        String console = standIn.consoleFrom(0);
        assertTrue(console.contains("Metrics started"));
        for (String plugin : PRESENT) {
            // Each hook line has §6, gold, just before the plugin name.
            assertTrue(console.contains("Success to hook plugin \u00a76" + plugin), plugin);
        }
    }

    @Test
    void helpShowsTheConsoleTheAboutAndPlayersTheJsonPage() throws Exception {
        // Marks the console size, so consoleFrom(mark) returns only this command's output.
        int mark = standIn.console.size();
        standIn.run("runechat help");
        String console = standIn.consoleFrom(mark);
        // From the console, help prints a plain-text about page that also lists the reload
        // command.
        assertTrue(console.contains("Author : Miromex"));
        assertTrue(console.contains("Version : 2.0"));
        assertTrue(console.contains("/runechat reload"));

        // Only HelpAdmin gets runechat.admin. Both players then run help from chat, which sends
        // JSON pages instead of plain text.
        standIn.run("join HelpUser help 0 64 0", "join HelpAdmin help 0 64 0", "perm HelpAdmin runechat.admin",
                "chat HelpUser /runechat help", "chat HelpAdmin /runechat help");
        String user = String.join("\n", standIn.player("HelpUser").chatJson);
        String admin = String.join("\n", standIn.player("HelpAdmin").chatJson);
        // The switch entry suggests the command rather than running it, since it still needs a
        // type argument.
        assertTrue(user.contains("RuneChat Help") && user.contains("\"suggest_command\",\"value\":\"/runechat switch <type>\""));
        // Without runechat.admin the reload line is left out. With it, the line runs the reload
        // command on click.
        assertFalse(user.contains("/runechat reload"));
        assertTrue(admin.contains("\"run_command\",\"value\":\"/runechat reload\""));
        assertEquals("ENTITY_EXPERIENCE_ORB_PICKUP", last(standIn.player("HelpUser").sounds));
    }

    @Test
    void reloadReadsChatYmlAgainForAdminsOnlyAndThePlaceholderPluginsFillItsFormat() throws Exception {
        File chat = standIn.file("plugins/RuneChat/chat.yml");
        // The original bytes are kept so finally can put chat.yml back exactly, for the later
        // tests.
        byte[] original = Files.readAllBytes(chat.toPath());
        // Appends a Trade type with radius -2, which formatRadius shows as Global. Its format uses
        // a %rank% placeholder and two player-name placeholders.
        Files.write(chat.toPath(), (new String(original, StandardCharsets.UTF_8)
                + "\nTrade:\n  format: '[Trade] %rank% %player_name%%player_custom_name% %message%'\n  radius: -2\n").getBytes(StandardCharsets.UTF_8));
        try {
            standIn.run("join Reloader reload 0 64 0", "chat Reloader /runechat reload");
            BasePlayer reloader = standIn.player("Reloader");
            // Without runechat.admin the reload is refused, and Trade must not be loaded.
            assertTrue(last(reloader.messages).contains("You dont have permission!"));
            assertFalse(ChatFormatRegistry.chatFormats.containsKey("Trade"));

            standIn.run("perm Reloader runechat.admin", "chat Reloader /runechat reload");
            assertTrue(last(reloader.messages).contains("Success reload plugin!"));
            // The stored format keeps its placeholders; they are filled in for each message.
            assertEquals("[Trade] %rank% %player_name%%player_custom_name% %message%", ChatFormatRegistry.chatFormats.get("Trade"));

            // "placeholder rank Merchant" sets the value the server gives for %rank%; the player
            // then switches to Trade and speaks.
            standIn.run("placeholder rank Merchant", "chat Reloader /runechat switch Trade", "chat Reloader fair deal");
            // %rank% becomes Merchant, %player_name% becomes Reloader and %player_custom_name%
            // becomes empty, giving "[Trade] Merchant Reloader fair deal".
            assertEquals("[Trade] Merchant Reloader fair deal", last(reloader.messages));
        } finally {
            Files.write(chat.toPath(), original);
        }
    }

    @Test
    void switchChangesTheChatTypeMatchedWithoutCaseAndTheNextChatUsesIt() throws Exception {
        // SwitchFar is 500 blocks away in the same world, where World chat reaches it. "wORLD"
        // checks that type names match without regard to case.
        standIn.run("join Switcher switch 0 64 0", "join SwitchFar switch 500 64 0", "perm Switcher runechat.chat.world",
                "chat Switcher /runechat switch wORLD");
        BasePlayer switcher = standIn.player("Switcher");
        // The type is stored under its registered spelling, "World", not the one typed.
        assertEquals("World", ChatFormatRegistry.playerChatTypes.get(switcher));
        assertTrue(last(switcher.messages).contains("Success switch chat type to \u00a76World"));

        standIn.run("chat Switcher over the hills");
        // The World format puts the type in grey brackets in aqua, the name in white, then a dark
        // grey ">" and a reset before the text.
        assertEquals("\u00a77[\u00a7bWorld\u00a77] \u00a7fSwitcher \u00a78> \u00a7rover the hills",
                last(standIn.player("SwitchFar").messages));
    }

    @Test
    void switchRefusesTheConsoleShowsTheUsageWithoutATypeAndListsTheTypesForAnUnknownOne() throws Exception {
        int mark = standIn.console.size();
        // The console sends switch, which is refused because only players may use it.
        standIn.run("runechat switch Local");
        assertTrue(standIn.consoleFrom(mark).contains("This Command only allowed for player!"));

        // Unsure stands 1000 blocks from Switcher in the same world, so chat from the previous
        // test cannot reach it.
        standIn.run("join Unsure switch 0 64 1000", "chat Unsure /runechat switch");
        BasePlayer unsure = standIn.player("Unsure");
        // Without a type, the usage arrives as JSON that suggests the command, and the blaze death
        // sound marks the error.
        assertTrue(last(unsure.chatJson).contains("\"suggest_command\",\"value\":\"/runechat switch <type>\""));
        assertEquals("ENTITY_BLAZE_DEATH", last(unsure.sounds));

        standIn.run("chat Unsure /runechat switch Shouting");
        // An unknown type leaves the player on Local, the type given at join.
        assertEquals("Local", ChatFormatRegistry.playerChatTypes.get(unsure));
        String listed = String.join("\n", unsure.chatJson);
        // Each registered type is listed with a click that runs the switch to it.
        for (String type : Arrays.asList("Default", "Local", "World", "Global")) {
            assertTrue(listed.contains("\"run_command\",\"value\":\"/runechat switch " + type + "\""), type);
        }
        // At least one listed type shows a cost of 10.0 in yellow.
        assertTrue(listed.contains("Cost: \u00a7e10.0"));
    }

    @Test
    void tabCompletionOffersTheSubcommandsAndListsTheChatTypesAfterSwitch() throws Exception {
        standIn.run("join Tabber tab 0 64 0", "join TabAdmin tab 0 64 0", "perm TabAdmin runechat.admin");
        BasePlayer tabber = standIn.player("Tabber");
        // The completions come in the order help, switch, reload, and reload appears only for
        // runechat.admin.
        assertEquals(Arrays.asList("help", "switch"), standIn.server.tabComplete(tabber, "runechat"));
        assertEquals(Arrays.asList("help", "switch", "reload"), standIn.server.tabComplete(standIn.player("TabAdmin"), "runechat"));

        // The completion result is not checked here; the chat types arrive as a JSON list with
        // their cooldowns, and a ghast warning sound plays.
        standIn.server.tabComplete(tabber, "runechat switch");
        String listed = String.join("\n", tabber.chatJson);
        assertTrue(listed.contains("\"run_command\",\"value\":\"/runechat switch Global\""));
        assertTrue(listed.contains("Cooldown: \u00a7d10.0 seconds"));
        assertEquals("ENTITY_GHAST_WARN", last(tabber.sounds));
    }

    @Test
    void localChatReachesListenersInRangeOfTheSpeakersWorldAsChatJson() throws Exception {
        int mark = standIn.console.size();
        // Near is 30 blocks away, Far 80 blocks, and Elsewhere is in another world. Near hears the
        // speaker and Far does not, so Local's radius is at least 30 and below 80 blocks.
        standIn.run("join Speaker chat 0 64 0", "join Near chat 30 64 0", "join Far chat 80 64 0",
                "join Elsewhere chat_nether 0 64 0", "chat Speaker hello there");
        assertEquals("\u00a77[\u00a7aLocal\u00a77] \u00a7fSpeaker \u00a78> \u00a7rhello there", last(standIn.player("Near").messages));
        JsonObject name = extra(last(standIn.player("Near").chatJson), 0);
        // The first part of extra is the speaker's name, which runs /msg to the speaker on click.
        assertEquals("/msg Speaker", name.getAsJsonObject("clickEvent").get("value").getAsString());
        assertTrue(standIn.player("Far").messages.isEmpty());
        assertTrue(standIn.player("Elsewhere").messages.isEmpty());
        // The console gets its own form of the line: a red name, then a grey colon.
        assertTrue(standIn.consoleFrom(mark).contains("\u00a7c Speaker\u00a77:\u00a7r hello there"));

        // A colon in a message is kept as plain text, while a typed "||" arrives as "| |".
        standIn.run("chat Speaker note: bring maps", "chat Speaker maps || compass");
        BasePlayer near = standIn.player("Near");
        // The message before last is taken, because the maps line arrived after it.
        assertTrue(near.messages.get(near.messages.size() - 2).endsWith(" \u00a78> \u00a7rnote: bring maps"));
        assertTrue(last(near.messages).endsWith("maps | | compass"));
    }

    @Test
    void worldChatStaysInTheWorldAndGlobalChatCostsMoneyWhichMustBeThere() throws Exception {
        // Across is 5000 blocks away in the same world, and Abroad is in another world.
        standIn.run("join Crier globe 0 64 0", "join Across globe 5000 64 0", "join Abroad globe_end 0 64 0",
                "perm Crier runechat.chat.world", "perm Crier runechat.chat.global",
                "chat Crier /runechat switch World", "chat Crier hear ye");
        assertTrue(last(standIn.player("Across").messages).endsWith("hear ye"));
        assertTrue(standIn.player("Abroad").messages.isEmpty());

        BasePlayer crier = standIn.player("Crier");
        Economy economy = standIn.server.getServicesManager().getRegistration(Economy.class).getProvider();
        // With a balance of 15 and a Global cost of 10, the first Global message leaves 5.
        standIn.run("money Crier 15", "chat Crier /runechat switch Global", "chat Crier all worlds");
        assertTrue(last(standIn.player("Abroad").messages).endsWith("all worlds"));
        assertEquals(5, economy.getBalance(crier));

        standIn.run("chat Crier once more");
        // 5 is below the cost of 10, so this message is refused. Abroad still has only the first
        // one, and the balance stays at 5.
        assertTrue(last(crier.messages).contains("You dont have enough money to use \u00a77[\u00a76Global\u00a77]"));
        assertEquals(1, standIn.player("Abroad").messages.size());
        assertEquals(5, economy.getBalance(crier));
    }

    @Test
    void aChatTypeWithAPermissionRefusesPlayersWithoutIt() throws Exception {
        // Outsider lacks runechat.chat.world. Bystander is one block away.
        standIn.run("join Outsider perm 0 64 0", "join Bystander perm 1 64 0", "chat Outsider /runechat switch World",
                "chat Outsider let me in");
        BasePlayer outsider = standIn.player("Outsider");
        assertTrue(last(outsider.messages).contains("You dont have permission to use \u00a77[\u00a76World\u00a77]"));
        assertEquals("ENTITY_BLAZE_DEATH", last(outsider.sounds));
        // Bystander gets nothing, so the refused message is dropped rather than sent in Local.
        assertTrue(standIn.player("Bystander").messages.isEmpty());
    }

    @Test
    void withoutVariationEachGroupGetsTheMessageInItsOwnChatType() throws Exception {
        File config = standIn.file("plugins/RuneChat/config.yml");
        byte[] original = Files.readAllBytes(config.toPath());
        // Turns Enable_Variation off in the file; the console reload below then reads the change.
        Files.write(config.toPath(), new String(original, StandardCharsets.UTF_8)
                .replace("Enable_Variation: true", "Enable_Variation: false").getBytes(StandardCharsets.UTF_8));
        try {
            standIn.run("runechat reload", "join LocalOne groups 0 64 0", "join WorldOne groups 10 64 0",
                    "perm WorldOne runechat.chat.world", "chat WorldOne /runechat switch World", "chat LocalOne both groups");
            // With variation off, each receiver sees the message in its own chat type's format.
            // WorldOne sees the World format even though LocalOne spoke in Local.
            assertEquals("\u00a77[\u00a7aLocal\u00a77] \u00a7fLocalOne \u00a78> \u00a7rboth groups", last(standIn.player("LocalOne").messages));
            assertEquals("\u00a77[\u00a7bWorld\u00a77] \u00a7fLocalOne \u00a78> \u00a7rboth groups", last(standIn.player("WorldOne").messages));
        } finally {
            Files.write(config.toPath(), original);
            // Reloading after the restore turns variation back on for the later tests.
            standIn.run("runechat reload");
        }
    }

    @Test
    void theItemLinkerShowsTheHeldItemAsAHover() throws Exception {
        // "#hand" in a message becomes the main-hand item, shown as its name in bold grey
        // brackets, at index 2 of extra.
        standIn.run("join Linker items 0 64 0", "give Linker mainhand DIAMOND_SWORD Excalibur", "chat Linker look #hand");
        JsonObject item = extra(last(standIn.player("Linker").chatJson), 2);
        assertEquals("\u00a77\u00a7l[\u00a7rExcalibur\u00a77\u00a7l]\u00a7r", item.get("text").getAsString());
        JsonObject hover = item.getAsJsonObject("hoverEvent");
        assertEquals("show_item", hover.get("action").getAsString());
        // The hover value describes the item in NBT-style text: id, count, damage and display
        // name.
        assertEquals("{id:minecraft:diamond_sword,Count:1b,Damage:0s,tag:{display:{Name:Excalibur}}}", hover.get("value").getAsString());

        // A name holding "$" and quotes is copied into the text unchanged.
        standIn.run("give Linker mainhand BOW Worth $5 \"Lucky\"", "chat Linker look #hand");
        assertEquals("\u00a77\u00a7l[\u00a7rWorth $5 \"Lucky\"\u00a77\u00a7l]\u00a7r", extra(last(standIn.player("Linker").chatJson), 2).get("text").getAsString());

        standIn.run("join EmptyHanded items 0 64 900", "chat EmptyHanded my #hand");
        // An empty hand gives a red "Empty" in brackets instead of an item.
        assertTrue(last(standIn.player("EmptyHanded").messages).endsWith("my \u00a77[\u00a7cEmpty\u00a77]\u00a7r"));
    }

    @Test
    void aJoiningPlayerGetsTheDefaultChatTypeOrDefaultWhenItIsUnknown() throws Exception {
        standIn.run("join Newcomer join 0 64 0");
        // A new player gets the configured default type, Local.
        assertEquals("Local", ChatFormatRegistry.playerChatTypes.get(standIn.player("Newcomer")));

        String before = ChatSettings.defaultChat;
        // The default is set to a type that is not registered, so a joining player falls back to
        // "Default". It is a static field and is restored in finally.
        ChatSettings.defaultChat = "Nowhere";
        try {
            standIn.run("join Latecomer join 0 64 0");
            assertEquals("Default", ChatFormatRegistry.playerChatTypes.get(standIn.player("Latecomer")));
        } finally {
            ChatSettings.defaultChat = before;
        }
    }

    @Test
    void theUpdateCheckKeepsRuneChatEnabledAndPrintsTheNotice() {
        String console = standIn.consoleFrom(0);
        assertTrue(console.contains("A new version of RuneChat is out!"));
        assertTrue(console.contains("Download it from:"));
        assertTrue(console.contains("https://example.org/runechat"));
        assertTrue(standIn.server.getPluginManager().isPluginEnabled("RuneChat"));
    }

    @Test
    void metricsReportTheNameAndVersionOfRuneChat() throws Exception {
        // The first report is sent at once on the async task. eventually polls up to 100 times, 50
        // ms apart, for a report that starts with "RuneChat " and carries version 2.0.0.
        eventually(() -> RemoteServer.reports.stream()
                .anyMatch(report -> report.startsWith("RuneChat ") && report.contains("\"plugin_version\":\"2.0.0\"")));
    }

    @Test
    void metricsStopWhenOptedOutAndAnErrAnswerIsAnIOException() throws Exception {
        File file = standIn.file("plugins/PluginMetrics/config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Writes opt-out to the file, because isOptOut rereads it on every call.
        config.set("opt-out", true);
        config.save(file);
        int reports = RemoteServer.reports.size();
        try {
            // start returns false and schedules nothing; after the wait, the report count must be
            // unchanged.
            assertFalse(new Metrics(RuneChatPlugin.getInstance()).start());
            standIn.run("wait 5");
            assertEquals(reports, RemoteServer.reports.size());
        } finally {
            config.set("opt-out", false);
            config.save(file);
        }

        // This reply makes submitData throw an IOException whose message is the reply text.
        RemoteServer.reportAnswer = "ERR unknown plugin";
        try {
            IOException error = assertThrows(IOException.class, () -> new Metrics(RuneChatPlugin.getInstance()).submitData(false));
            assertEquals("ERR unknown plugin", error.getMessage());
        } finally {
            RemoteServer.reportAnswer = "OK";
        }
    }

    @Test
    void formatMarkersBecomeHoverAndClickEvents() {
        // A "||key: value||" marker applies to the text before it: ttp gives hover text and cmd a
        // run command. After "||", a new part begins. The final suggest marker has no closing "||"
        // but still applies to "and", and its value is trimmed.
        String json = JsonTextBuilder.toJsonText("&aName||ttp: Hello||cmd: /spawn|| &7and ||suggest: /msg Bob ");
        JsonObject name = extra(json, 0);
        assertEquals("\u00a7aName", name.get("text").getAsString());
        assertEquals("show_text", name.getAsJsonObject("hoverEvent").get("action").getAsString());
        assertEquals("Hello", name.getAsJsonObject("hoverEvent").get("value").getAsString());
        assertEquals("run_command", name.getAsJsonObject("clickEvent").get("action").getAsString());
        assertEquals("/spawn", name.getAsJsonObject("clickEvent").get("value").getAsString());
        JsonObject and = extra(json, 1);
        assertEquals("suggest_command", and.getAsJsonObject("clickEvent").get("action").getAsString());
        assertEquals("/msg Bob", and.getAsJsonObject("clickEvent").get("value").getAsString());
    }

    /**
     * Parses the JSON and returns the object at the given index of its extra array.
     */
    private static JsonObject extra(String json, int index) {
        JsonElement element = JsonParser.parseString(json);
        return element.getAsJsonObject().getAsJsonArray("extra").get(index).getAsJsonObject();
    }
}
