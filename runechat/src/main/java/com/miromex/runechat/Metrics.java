/*
 * Gathers usage data for the plugin and posts it as JSON to a metrics server from a repeating
 * asynchronous task. The constructor reads the config file, or creates it with a new random guid
 * when none is stored. start schedules the task at most once and does nothing when opted out.
 * submitData builds the body from fixed fields plus every registered graph's plotters, posts it,
 * and treats an empty or ERR reply as a failure. lock is shared by start and isOptOut, so an
 * opt-out check and the scheduling cannot interleave.
 */
package com.miromex.runechat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

//                                      Metrics                                       \\
// ---------------------------------------------------------------------------------- \\
//     MCStats-style usage reporter: plugins/PluginMetrics/config.yml holds opt-out,   \\
//     guid and debug; every 15 minutes MetricsTask posts the data as JSON.            \\
// ---------------------------------------------------------------------------------- \\
public final class Metrics {

    /**
     * 15 minutes × 60 seconds × 20 ticks per second gives 18000 ticks between reports.
     */
    private static final int PING_INTERVAL_TICKS = 15 * 60 * 20;

    public final Object lock = new Object();
    /**
     * The set keeps insertion order and is synchronized. Its iterator is not synchronized, so
     * submitData holds the set's monitor while looping over it.
     */
    public final Set<Graph> graphs = Collections.synchronizedSet(new LinkedHashSet<Graph>());
    public final boolean debug;
    /**
     * volatile so that a task set under lock is seen by other threads. start only schedules while
     * this is still null.
     */
    public volatile BukkitTask task;

    private final Plugin plugin;
    private final File configFile;
    private final String guid;

    public Metrics(final Plugin plugin) throws IOException {
        this.plugin = plugin;
        // The file sits in a PluginMetrics folder beside the plugin's own data folder, not inside
        // it.
        configFile = new File(new File(plugin.getDataFolder().getParentFile(), "PluginMetrics"), "config.yml");
        final YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        // Defaults are written only when no guid is stored. A file that has a guid but lacks
        // opt-out or debug is left alone, and getBoolean then reads false for the missing keys. A
        // failed save throws IOException out of the constructor.
        if (config.getString("guid") == null) {
            config.set("opt-out", false);
            config.set("guid", UUID.randomUUID().toString());
            config.set("debug", false);
            config.save(configFile);
        }
        guid = config.getString("guid");
        debug = config.getBoolean("debug");
    }

    // Schedules MetricsTask at once and then every 15 minutes, unless opted out; only once
    public boolean start() {
        // Checking opt-out and scheduling under one lock means two concurrent calls cannot create
        // two tasks.
        synchronized (lock) {
            if (isOptOut()) {
                return false;
            }
            if (task == null) {
                // A delay of 0 sends the first report at once; later ones follow every
                // PING_INTERVAL_TICKS, off the main thread.
                task = plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, new MetricsTask(this), 0L, PING_INTERVAL_TICKS);
            }
            return true;
        }
    }

    // Reads opt-out again from the file
    public boolean isOptOut() {
        synchronized (lock) {
            // The file is reloaded on every call, so an opt-out written while the server runs is
            // seen by the next start.
            return YamlConfiguration.loadConfiguration(configFile).getBoolean("opt-out");
        }
    }

    /**
     * isPing adds "ping":1. Each graph becomes "graph.<name>":{column:value,...}. For example, a
     * graph Chat with plotter Local worth 3 appends ,"graph.Chat":{"Local":3}. Plotter values are
     * appended as they are, without quotes.
     */
    public void submitData(final boolean isPing) throws IOException {
        final StringBuilder json = new StringBuilder("{");
        json.append("\"guid\":").append(quote(guid));
        json.append(",\"plugin\":").append(quote(plugin.getDescription().getName()));
        json.append(",\"plugin_version\":").append(quote(plugin.getDescription().getVersion()));
        json.append(",\"server_version\":").append(quote(Bukkit.getVersion()));
        json.append(",\"players_online\":").append(Bukkit.getOnlinePlayers().size());
        if (isPing) {
            json.append(",\"ping\":1");
        }
        synchronized (graphs) {
            for (final Graph graph : graphs) {
                json.append(',').append(quote("graph." + graph.getName())).append(":{");
                String separator = "";
                for (final Plotter plotter : graph.getPlotters()) {
                    json.append(separator).append(quote(plotter.getColumnName())).append(':').append(plotter.getValue());
                    separator = ",";
                }
                json.append('}');
            }
        }
        json.append('}');

        // The endpoint comes from the Messages table, with the plugin name URL-encoded on the end;
        // a space in the name becomes "+".
        final URL url = new URL(Messages.messages.get("Metrics_Url") + URLEncoder.encode(plugin.getDescription().getName(), "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.toString().getBytes("UTF-8"));
        }
        final String response;
        // Only the first line of the reply is read.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            response = reader.readLine();
        }
        // A missing, empty or ERR-prefixed first line throws IOException. For an ERR reply the
        // message is the reply itself, for example "ERR unknown plugin".
        if (response == null || response.isEmpty() || response.startsWith("ERR")) {
            throw new IOException(response == null || response.isEmpty() ? "Empty response from the metrics server" : response);
        }
        if (debug) {
            Bukkit.getLogger().info("[Metrics] " + response);
        }
    }

    /**
     * Backslashes are escaped before quotes, so the backslash added for a quote is not doubled
     * again: a"b becomes "a\"b".
     */
    private static String quote(final String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
