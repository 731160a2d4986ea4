/*
 * Passes a player and a text straight through to PlaceholderAPI.setPlaceholders.
 */
package com.miromex.runechat;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public final class ClipPlaceholders {
    public static final String setPlaceholders(Player player, String text) {
        return PlaceholderAPI.setPlaceholders(player, text);
    }
}
