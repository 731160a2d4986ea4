/*
 * Starts Metrics for the running plugin and prints a localized success or failure line; it needs
 * the plugin instance and loaded Messages.
 */
package com.miromex.runechat;

import java.io.IOException;

public final class MetricsLoader {
    public static final void setup() {
        try {
            final RuneChatPlugin plugin = RuneChatPlugin.getInstance();
            final String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r "
                    + Messages.messages.get("Metrics_Success"));
            // An IOException here only selects the failure message; setup then returns normally.
            final Metrics metrics = new Metrics(plugin);
            //Mulai metrics
            metrics.start();
            System.out.println(message);
        }
        catch (final IOException e) {
            final String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r "
                    + Messages.messages.get("Metrics_Failed"));
            //Kesalahan besar
            System.out.println(message);
        }
    }
}
