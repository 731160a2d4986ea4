// Stand-in for HolographicDisplays' HologramsAPI: keeps the holograms in a list.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

/**
 * Returns every plug-in's holograms whatever plugin is given; HolographicDisplays returns only
 * those the given plug-in created.
 */
public final class HologramsAPI {
    static final List<Hologram> holograms = new ArrayList<>();

    public static Hologram createHologram(Plugin plugin, Location location) {
        Hologram hologram = new Hologram(location);
        holograms.add(hologram);
        return hologram;
    }

    public static Collection<Hologram> getHolograms(Plugin plugin) {
        return new ArrayList<>(holograms);
    }
}
