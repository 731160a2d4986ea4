package com.miromex.runechat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Class ini digunakan untuk membuat daftar perintah plugin
public final class HelpCommand {

    //Fungsi ini digunakan untuk mengirim daftar help command
    public static final void sendHelp(final CommandSender sender, int page) {
        //Ketika menggunakan help via console
        if (!(sender instanceof Player)) {
            //Konsol otomatis akan menampilkan daftar lengkap dari perintah tanpa paging
            final String helpConsoleHeader = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r =-=-=-=-=-=-=-=-=-=  About this plugin =-=-=-=-=-=-=-=-=-=-=");
            // Underscores in the author name are shown as spaces.
            final String helpConsoleauthor = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r - Author : " + PluginInfo.pluginAuthor.replaceAll("_", " "));
            final String helpConsoleversion = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r - Version : " + UpdateChecker.getVersion());
            final String helpConsoleList = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r =-=-=-=-=-=-=-=-=-=-=-= Command List =-=-=-=-=-=-=-=-=-=-=-=");
            final String helpConsoleHelp = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r &d/runechat help [<page>] &f&l- &fShow help page of command list");
            final String helpConsoleSwitch = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r &d/runechat switch <type> &f&l- &fChange type of chat");
            final String helpConsoleReload = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r &d/runechat reload &f&l- &fReload plugin");
            //Kirimkan ke daftar konsol
            sender.sendMessage(helpConsoleHeader);
            sender.sendMessage(helpConsoleauthor);
            sender.sendMessage(helpConsoleversion);
            sender.sendMessage(helpConsoleList);
            sender.sendMessage(helpConsoleHelp);
            sender.sendMessage(helpConsoleSwitch);
            sender.sendMessage(helpConsoleReload);
            return;
        }
        //Kalau khusus pemain
        //Page <= 0, dan > jumlah halaman
        if (page <= 0) {
            page = 1;
        } else if (page > 1) {
            page = 1;
        }
        //Instansiasi pemain
        final Player player = (Player) sender;
        //Get lokasi dari pemain tunjuk
        final Location loc = player.getLocation();
        //Pesan header
        final String helpPlayerHeader = ChatTextUtil.translateFor(sender, "&7---==[ &cRuneChat Help &8[&f" + page + "&7/&f1" + "&8] ]==---");
        //Clickable commands
        //Switch command page 1 (Semua pemain bisa menggunakan)
        final String helpPlayerSwitch = ChatTextUtil.translateFor(sender, "&8&l[&2&l+&8&l]&r||ttp: Click to get command||suggest: /runechat switch <type>|| &a/runechat switch ||&7(&c?&7)&r||ttp: &2Description:\nSwitch chat type message");
        //Ketika hanya pemain op dan admin bisa menggunakan fungsi perintah reload
        final String helpPlayerReload = ChatTextUtil.translateFor(sender, "&8&l[&2&l+&8&l]&r||ttp: Click to run command||cmd: /runechat reload|| &a/runechat reload ||&7(&c?&7)&r||ttp: &2Description:\nReload all files of this plugin");
        //Kirim pesan header
        PlayerFeedback.sendJsonMessage(player, helpPlayerHeader);
        //Ketika pemain ditemukan menggunakan perintah runechat help 1
        if (page == 1) {
            PlayerFeedback.sendJsonMessage(player, helpPlayerSwitch);
            // The reload line is shown only to runechat.admin, matching the tab completer.
            if (player.hasPermission("runechat.admin")) {
                PlayerFeedback.sendJsonMessage(player, helpPlayerReload);
            }
        }
        //Suara
        PlayerFeedback.playSound(player, loc, SoundEffect.ORB_PICKUP, 1.0F, 1.0F);
    }

    //Fungsi ini digunakan untuk menjalankan perintah lewat konsol
    private static void dispatchConsoleCommand(final String command) {
        // The command runs with console rights, not the player's.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
    }

}
