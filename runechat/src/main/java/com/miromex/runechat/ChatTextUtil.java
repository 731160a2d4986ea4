package com.miromex.runechat;

import java.util.Map;

import org.bukkit.command.CommandSender;

//Class ini berisi fungsi bantu untuk teks chat: warna, radius, placeholder dan nama
public final class ChatTextUtil {

    //Kode warna & diubah menjadi kode warna Minecraft
    public static final String colorize(final String text) {
        // Only & followed by a colour or format letter is converted. Example: "&aHi & bye" becomes
        // "§aHi & bye".
        return text.replaceAll("&(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
    }

    //Sama seperti colorize, untuk pesan kepada pengirim perintah
    public static final String translateFor(final CommandSender sender, final String text) {
        // The sender is not used, so console and players get the same text.
        return colorize(text);
    }

    //Radius chat: -1 World, -2 Global, selain itu jarak dalam blok
    public static final String formatRadius(final double radius) {
        if (radius == -1) {
            return "World";
        }
        if (radius == -2) {
            return "Global";
        }
        // Example: 250.0 gives "250 blocks", while 7.5 gives "7.5 blocks".
        return (radius == Math.rint(radius) ? String.valueOf((long) radius) : String.valueOf(radius)) + " blocks";
    }

    //Setiap %key% diganti dengan nilainya
    public static final String replacePlaceholders(final Map<String, String> placeholders, String text) {
        for (final Map.Entry<String, String> entry : placeholders.entrySet()) {
            // This is a literal replace, not a regex. A value that contains another %key% can
            // still be replaced by a later entry, in HashMap order.
            text = text.replace("%" + entry.getKey() + "%", entry.getValue());
        }
        return text;
    }

    //DIAMOND_SWORD atau world_nether menjadi Diamond Sword atau World Nether
    public static final String formatName(final String name) {
        final StringBuilder result = new StringBuilder();
        for (final String word : name.split("_")) {
            // Empty pieces from doubled or leading underscores are skipped. Example: "_A__B"
            // becomes "A B".
            if (word.isEmpty()) {
                continue;
            }
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return result.toString();
    }
}
