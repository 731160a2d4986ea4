/*
 * Passes a player and a text straight through to the second placeholder library's
 * replacePlaceholders.
 */
package com.miromex.runechat;

import be.maximvdw.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public final class MaximvdwPlaceholders {
    public static final String replacePlaceholders(OfflinePlayer player, String text) {
        return PlaceholderAPI.replacePlaceholders(player, text);
    }
}
