// Stand-in for HolographicDisplays' Hologram: its lines, place and age, shown nowhere.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * teleport only stores the new location, and delete only sets a flag and drops the hologram from
 * HologramsAPI.holograms, whereas HolographicDisplays moves or removes what it shows in the world.
 */
public class Hologram {
    private final List<Object> lines = new ArrayList<>();
    private final long creationTimestamp = System.currentTimeMillis();
    private Location location;
    private boolean deleted;

    Hologram(Location location) {
        this.location = location;
    }

    public void appendTextLine(String text) {
        lines.add(text);
    }

    public void appendItemLine(ItemStack item) {
        lines.add(item);
    }

    public void insertTextLine(int index, String text) {
        lines.add(index, text);
    }

    public void insertItemLine(int index, ItemStack item) {
        lines.add(index, item);
    }

    public void removeLine(int index) {
        lines.remove(index);
    }

    public void teleport(Location to) {
        location = to;
    }

    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void delete() {
        deleted = true;
        HologramsAPI.holograms.remove(this);
    }
}
