package com.miromex.runechat;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

//Class ini digunakan untuk memeriksa item dasar dari game
public final class ItemUtil {

    //Cek apakah item bukan udara dan memiliki lore
    private static boolean hasLoreItem(final ItemStack item) {
        // True only for a non-null, non-air item whose meta has lore.
        if (isNotAir(item) && item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
            return true;
        }
        return false;
    }

    //Cek apakah item tidak null dan bukan udara
    public static final boolean isNotAir(final ItemStack item) {
        // Null counts as air, so empty slots can be passed straight in.
        if (item != null) {
            if (item.getType() != Material.AIR) {
                return true;
            }
            return false;
        }
        return false;
    }

    //Cek apakah item memiliki lore
    private static boolean hasLoreMeta(final ItemStack item) {
        if (item != null) {
            if (item.hasItemMeta()) {
                if (item.getItemMeta().hasLore()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    //Fungsi ini digunakan untuk mendapatkan deskripsi dari item
    private static List<String> getLore(final ItemStack item) {
        // Check hasLoreMeta first; Bukkit's getLore gives null when no lore is set.
        return item.getItemMeta().getLore();
    }

}
