package com.miromex.runechat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

//Class ini berisi fungsi bantu untuk daftar pemain
public final class PlayerUtil {

    //Fungsi ini digunakan untuk mengambil pemain dalam jarak tertentu dari lokasi
    private static List<Player> getNearbyPlayers(final Location location, final double range) {
        final List<Player> nearby = new ArrayList<>();
        for (final Player player : Bukkit.getOnlinePlayers()) {
            // Players in other worlds are skipped before distance is called, since
            // Location.distance throws across worlds. The range bound is inclusive.
            if (player.getWorld().equals(location.getWorld()) && player.getLocation().distance(location) <= range) {
                nearby.add(player);
            }
        }
        return nearby;
    }

    //Fungsi ini digunakan untuk mengambil semua pemain yang sedang online
    public static final List<Player> getOnlinePlayers() {
        // Returns a new mutable list, so callers can change it without touching the server's
        // collection.
        final List<Player> online = new ArrayList<>();
        for (final Player player : Bukkit.getOnlinePlayers()) {
            online.add(player);
        }
        return online;
    }

}
