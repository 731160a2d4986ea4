// Stand-in for PlaceholderAPI: replaces the %name% placeholders given a value at the stand-in's console.
package me.clip.placeholderapi;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        return CraftServer.replacePlaceholders(text);
    }
}
