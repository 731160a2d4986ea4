// Stand-in for MVdWPlaceholderAPI: replaces the %name% placeholders given a value at the stand-in's console.
package be.maximvdw.placeholderapi;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

public final class PlaceholderAPI {
    public static String replacePlaceholders(OfflinePlayer player, String text) {
        return CraftServer.replacePlaceholders(text);
    }
}
