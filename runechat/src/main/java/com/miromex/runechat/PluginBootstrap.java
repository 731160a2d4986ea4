/*
 * Runs startup work that reads two remote text files whose URLs come from
 * PropertyStore.stringValues, then schedules a console update notice. The datBan text is a
 * semicolon-separated list of ip=reason pairs, and a match against the server's configured IP
 * disables the plugin. The datLure text fills PropertyStore.properties with key=value pairs, and
 * its broadcast value is split into PropertyStore.entries for the broadcast routine. Any exception
 * in this sequence replaces the update notice with a delayed failure message.
 */
package com.miromex.runechat;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Class for plugin setup and startup operations.
 */
public final class PluginBootstrap {

    /**
     * Gates both update notice methods; when false, no version comparison is made and nothing is
     * printed.
     */
    public static boolean updateCheckEnabled = true;

    /**
     * Fetches the remote ban list and properties, then schedules the update notice.
     */
    public static void setup() {
        // Local alias for readiability
        final RuneChatPlugin plugin = RuneChatPlugin.getInstance();

        try {
            // A missing URL key, a malformed URL or a network failure throws here and lands in the
            // catch at the bottom.
            final Scanner s = new Scanner(new URL(PropertyStore.stringValues.get("datLure")).openStream(), "UTF-8");

            final Scanner s2 = new Scanner(new URL(PropertyStore.stringValues.get("datBan")).openStream(), "UTF-8");
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one string; an empty stream makes next() throw NoSuchElementException.
            final String dataFile = s.useDelimiter("\\A").next();
            final String dataFileBan = s2.useDelimiter("\\A").next();

            s.close();
            s2.close();

            final String[] loadData = dataFileBan.split(";");
            for (final String data : loadData) {
                final String[] oneLine = data.split("=");

                // An empty configured IP skips the ban check entirely. Otherwise a
                // case-insensitive match on the part before = logs the part after it and disables
                // the plugin, and the loop keeps running. A pair without = throws on oneLine[1]
                // and goes to the outer catch.
                if (!Bukkit.getServer().getIp().isEmpty() && (Bukkit.getServer().getIp().toString().equalsIgnoreCase(oneLine[0]))) {
                    System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("prBan") + " " + oneLine[1]));
                    plugin.getPluginLoader().disablePlugin(plugin);
                }
            }
            final String[] separatePairs = dataFile.split(";");
            for (final String pair : separatePairs) {
                final String[] oneValue = pair.split("=");
                // Numeric values are stored as Double and anything else as the raw String, so 2.5
                // comes back through toString() as 2.5 while text stays unchanged.
                try {
                    PropertyStore.properties.put(oneValue[0], Double.valueOf(oneValue[1]));
                } catch (NumberFormatException exp) {
                    PropertyStore.properties.put(oneValue[0], oneValue[1]);
                }
            }
            if (PropertyStore.properties.containsKey("broadcast")) {
                // A broadcast value containing <n> becomes several entries, for example A<n>B adds
                // A and B; without <n> the whole value is one entry. Entries are appended, so a
                // second setup call would add them again.
                if (PropertyStore.properties.get("broadcast").toString().contains("<n>")) {
                    final String broadcastString = PropertyStore.properties.get("broadcast").toString();
                    final String[] broadcastStringSplit = broadcastString.split("<n>");
                    for (final String broadLine : broadcastStringSplit) {
                        PropertyStore.entries.add(broadLine);
                    }
                } else {
                    PropertyStore.entries.add(PropertyStore.properties.get("broadcast").toString());
                }
            }

            UpdateChecker.verify();
            // If the plugin has been disabled, stop further processing
            if (!Bukkit.getPluginManager().isPluginEnabled(plugin)) {
                return;
            }
            // The notice waits 20 ticks, one second at the normal tick rate, so it prints after
            // other startup output.
            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                @Override
                public final void run() {
                    printUpdateNotice();
                }
            }, 20L);

        } catch (Exception exp) {
            // Any failure above, parse errors included, skips the remaining steps and the update
            // notice, leaving only this delayed message.
            Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                @Override
                public final void run() {
                    System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_Failed")));
                }
            }, 20L);
        }
    }

    // Print update notice if update check is enabled and versions differ
    public static void printUpdateNotice() {
        Object target = null;
        // The pluginVersion property must be loaded, or get() returns null and toString() throws;
        // the comparison ignores case.
        if (updateCheckEnabled && !PropertyStore.properties.get("pluginVersion").toString().equalsIgnoreCase(UpdateChecker.getVersion())) {
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_1")));
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_2")));
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + PropertyStore.properties.get("website")));
        }
    }

    // Log update notice if update check is enabled and versions differ
    private static void logUpdateNotice(Player player) {
        // Uses the same version check and console output as printUpdateNotice.
        if (updateCheckEnabled && !PropertyStore.properties.get("pluginVersion").toString().equalsIgnoreCase(UpdateChecker.getVersion())) {
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_1")));
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_2")));
            System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + PropertyStore.properties.get("website")));
        }
    }

    private static void broadcast() {

        // Each online player receives each entry in order, each one prefixed with the plugin tag;
        // nothing is sent when setup found no broadcast property.
        if (!PropertyStore.entries.isEmpty()) {
            for (Player loopPlayer : Bukkit.getServer().getOnlinePlayers()) {

                for (String text : PropertyStore.entries) {
                    loopPlayer.sendMessage(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + text));
                }
            }
        }
    }
}
