/*
 * Wraps the holographic display API for this plugin. It builds holograms whose text is split on
 * "||" into text lines and item lines, makes a hologram follow an entity once per tick until a
 * tick limit, and deletes holograms older than an age given in milliseconds. Every hologram is
 * created under the plugin instance held in the static field, and deleteExpired uses that same
 * instance to list them.
 */
package com.miromex.runechat;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Use this helper for all the holograms
 */
public final class HologramHelper {
    /**
     * This is captured when the class loads, so RuneChatPlugin.getInstance() must already return
     * the running plugin the first time this class is used.
     */
    private static RuneChatPlugin plugin = RuneChatPlugin.getInstance();

    private static Hologram createHologram(Location location) {
        return buildHologram(location, null);
    }

    private static Hologram createHologram(Location location, String text) {
        return buildHologram(location, text);
    }

    private static Hologram createHologram(Location location, long time) {
        return buildHologram(location, null);
    }

    private static Hologram buildHologram(Location location, String text) {
        Hologram hologram = HologramsAPI.createHologram(plugin, location);
        if (text != null) {
            // Pattern.quote is needed because '|' means alternation in a regex. Example:
            // "Hi||item: STONE||Bye" gives a text line "Hi", an item line holding stone, and a
            // text line "Bye".
            String[] split = text.split(Pattern.quote("||"));
            for (String s : split) {
                if (s.startsWith("item:")) {
                    // The remainder after "item:" is trimmed and looked up as an exact Material
                    // enum name such as "STONE".
                    String materialName = s.substring("item:".length()).trim();
                    Material material = Material.getMaterial(materialName);
                    ItemStack item = new ItemStack(material);
                    hologram.appendItemLine(item);
                } else {
                    hologram.appendTextLine(s);
                }
            }
        }
        return hologram;
    }

    private static void appendText(Hologram hologram, String text) {
        hologram.appendTextLine(text);
    }

    private static void insertText(Hologram hologram, int lineNumber, String text) {
        hologram.insertTextLine(lineNumber, text);
    }

    private static void appendItem(Hologram hologram, ItemStack item) {
        hologram.appendItemLine(item);
    }

    private static void insertItem(Hologram hologram, int lineNumber, ItemStack item) {
        hologram.insertItemLine(lineNumber, item);
    }

    private static void attachToEntity(final Hologram hologram, final Entity entity, final int time) {
        new BukkitRunnable() {
            // ticks counts runs of this task. With a period of 1 tick, time is the hologram's
            // lifetime in server ticks.
            private int ticks = 0;
            private Location aboveHead = entity.getLocation().add(0.0D, 2, 0.0D);
            @SuppressWarnings("deprecation")
            public void run() {
                // If the hologram was deleted elsewhere, the task stops instead of teleporting it.
                if (hologram.isDeleted()) {
                    cancel();
                    return;
                }
                // While the entity is dead the hologram stays at its last position, but ticks keep
                // counting, so it is still deleted when time is reached.
                if (!entity.isDead()) {
                    aboveHead = entity.getLocation().add(0.0D, 2, 0.0D);
                    hologram.teleport(aboveHead);
                }
                ticks += 1;
                // Example: with time 60, the hologram is deleted on the 60th run, about three
                // seconds after starting at 20 ticks per second.
                if (ticks >= time) {
                    hologram.delete();
                    cancel();
                    return;
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }

    private static void removeLine(Hologram hologram, int lineNumber) {
        hologram.removeLine(lineNumber);
    }

    // The height offset is not used, the hologram stays 2 blocks above the entity
    private static void attachToEntity(final Hologram hologram, final Entity entity, final int time, final double heightOffEntity) {
        new BukkitRunnable() {
            private int ticks = 0;
            private Location aboveHead = entity.getLocation().add(0.0D, 2, 0.0D);
            @SuppressWarnings("deprecation")
            public void run() {
                if (hologram.isDeleted()) {
                    cancel();
                    return;
                }
                if (!entity.isDead()) {
                    aboveHead = entity.getLocation().add(0.0D, 2, 0.0D);
                    hologram.teleport(aboveHead);
                }
                ticks += 1;
                if (ticks >= time) {
                    hologram.delete();
                    cancel();
                    return;
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }

    // Removes holograms if they have reached a certain age.
    private static void deleteIfExpired(Hologram hologram, Long time) {
        // Age is in milliseconds. Only strictly older holograms are deleted: with time 5000, an
        // age of 5001 is deleted and an age of 5000 is kept.
        long age = System.currentTimeMillis() - hologram.getCreationTimestamp();

        if (age > time) {
            hologram.delete();
        }
    }

    private static void deleteExpired(Long time) {
        // Only holograms registered under this plugin are listed, so other plugins' holograms are
        // left alone.
        for (Hologram hologram : HologramsAPI.getHolograms(plugin)) {
            long age = System.currentTimeMillis() - hologram.getCreationTimestamp();

            if (age > time) {
                hologram.delete();
            }
        }
    }

}
