package com.miromex.runechat;

import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

//Class ini digunakan untuk menyatukan plugin pihak ketiga ke dalam plugin ini
public final class HookManager extends Config {

    //Instansi plugin
    private static RuneChatPlugin plugin = RuneChatPlugin.getInstance();
    //Objek class vault ekonomi
    private static Economy economy;

    //Fungsi ini digunakan untuk mengambil objek ekonomi dari Vault
    public static final Economy getEconomy() {
        // Null until setup finds a registered economy provider.
        return HookManager.economy;
    }

    /**
     * Each hook is checked on its own. Flags are only ever set to true here, so a second call
     * never turns a hook off. Plugins not yet enabled when this runs are not detected.
     */
    public static final void setup() {
        //Cek apakah plugin placeholderapi aktif
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            //Daftar placeholder
            final HashMap<String, String> messageHolder = new HashMap<>();
            //Pesan hooking plugin
            String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r Success to hook plugin &6%hook_plugin%");
            Config.placeholderApiHooked = true;
            messageHolder.put("hook_plugin", "PlaceholderAPI");
            message = ChatTextUtil.replacePlaceholders(messageHolder, message);
            System.out.println(message);
        }
        //Cek apakah plugin MVdWPlaceHolderAPI aktif
        if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            //Daftar placeholder
            final HashMap<String, String> messageHolder = new HashMap<>();
            //Pesan hooking plugin
            String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r Success to hook plugin &6%hook_plugin%");
            Config.maximvdwHooked = true;
            messageHolder.put("hook_plugin", "MVdWPlaceholderAPI");
            message = ChatTextUtil.replacePlaceholders(messageHolder, message);
            System.out.println(message);
        }
        //Cek apakah Vault aktif
        if (Bukkit.getPluginManager().isPluginEnabled("Vault")) {
            // Vault being enabled is not enough: some plugin must also register an Economy
            // provider. If none is registered, economy keeps whatever an earlier call stored, and
            // that value still enables the economy below.
            final RegisteredServiceProvider<Economy> rsp = plugin.getServer().getServicesManager().getRegistration(Economy.class);
            //Jika provider ekonomi terdaftar
            if (rsp != null) {
                //Ambil objek ekonomi dari Vault
                economy = rsp.getProvider();
            }
            //Hanya jika ekonomi off, tidak dikerjakan
            if (economy != null) {
                //Daftar placeholder
                final HashMap<String, String> messageHolder = new HashMap<>();
                //Pesan hooking plugin
                String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r Success to hook plugin &6%hook_plugin%");
                //Enable ekonomi disini tersedia
                Config.economyEnabled = true;
                messageHolder.put("hook_plugin", "Vault");
                message = ChatTextUtil.replacePlaceholders(messageHolder, message);
                System.out.println(message);
            }

        }
        //Cek apakah HolographicDisplays aktif
        if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
            //Daftar placeholder
            final HashMap<String, String> messageHolder = new HashMap<>();
            //Pesan hooking plugin
            String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r Success to hook plugin &6%hook_plugin%");
            //Variable otomatis aktif
            Config.holographicDisplaysHooked = true;
            messageHolder.put("hook_plugin", "HolographicDisplays");
            message = ChatTextUtil.replacePlaceholders(messageHolder, message);
            System.out.println(message);
        }
    }

}
