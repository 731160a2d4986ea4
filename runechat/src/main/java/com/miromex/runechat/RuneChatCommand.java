package com.miromex.runechat;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Class ini digunakan untuk proses perintah dari para pemain
public final class RuneChatCommand implements CommandExecutor {

    @Override
    public final boolean onCommand(final CommandSender s, final Command c, final String label, final String[] args) {
        // switch, change and type are case-insensitive aliases for one subcommand. Any other first
        // argument is reload or help, or it falls through to help page 1.
        if (args.length > 0) {
            //Selain perintah switch chat
            if (!args[0].equalsIgnoreCase("switch") && !args[0].equalsIgnoreCase("change") && !args[0].equalsIgnoreCase("type")) {
                //Untuk perintah reload
                if (args[0].equalsIgnoreCase("reload")) {
                    //Ketika menggunakan perintah reload via console
                    if (!(s instanceof Player)) {
                        //Pesan sukses reload
                        final String commandReloadComplete = ChatTextUtil.translateFor(s, "&8&l[&5RuneChat&8&l]&r Success reload plugin!");
                        //Ulangi proses instalasi plugin
                        ConfigLoader.setup();
                        // Reload repeats the onEnable order: config, then chat types, then the
                        // packet sender. Messages and bootstrap data are not reloaded.
                        ChatConfigLoader.setup();
                        PlayerFeedback.setup();
                        //Kirim pesan
                        s.sendMessage(commandReloadComplete);
                        // Console reload needs no permission check.
                        return true;
                    }
                    //Instansiasi Pemain
                    Location loc;
                    // Reached only by Player senders, since non-players returned above.
                    final Player player = (Player) s;
                    //Lokasi Pemain
                    loc = player.getLocation();
                    //Ketika memilliki akses
                    if (player.hasPermission("runechat.admin")) {
                        //Pesan Sukses
                        final String commandReloadComplete = ChatTextUtil.translateFor(s, "&8&l[&5RuneChat&8&l]&r Success reload plugin!");
                        //Ulangi proses instalasi plugin
                        ConfigLoader.setup();
                        ChatConfigLoader.setup();
                        PlayerFeedback.setup();
                        //Kirim pesan
                        s.sendMessage(commandReloadComplete);
                        //Suara
                        PlayerFeedback.playSound(player, loc, SoundEffect.ORB_PICKUP, 1.0F, 1.0F);
                        return true;
                    }
                    //Kalau tanpa akses untuk perintah runechat admin
                    else {
                        final String commandLackPermission = ChatTextUtil.translateFor(s, "&8&l[&5RuneChat&8&l]&r You dont have permission!");
                        //Kirim pesan tanpa akses
                        s.sendMessage(commandLackPermission);
                        //Suara
                        PlayerFeedback.playSound(player, loc, SoundEffect.BLAZE_DEATH, 1.0F, 1.0F);
                        // Every branch returns true, so Bukkit never prints the command's usage
                        // line.
                        return true;
                    }
                }
                //Untuk perintah help
                if (args[0].equalsIgnoreCase("help")) {
                    //Halaman help yang dimaksud
                    int page = 1;
                    //Ketika parameter lebih dari satu argumen, biasanya angka
                    if (args.length > 1) {
                        // A non-numeric page falls back to 1. Zero, negative or too-large numbers
                        // go to HelpCommand unchanged.
                        try {
                            //Convert number ke integer
                            page = Integer.valueOf(args[1]);
                        }
                        //Kalau error ketika convert
                        catch (final NumberFormatException ex) {
                            //Kembalikan ke patokan variable page
                            page = 1;
                        }
                    }
                    //Kirim pesan help
                    HelpCommand.sendHelp(s, page);
                    return true;
                }
                //Untuk perintah yang tidak dikenal, tampilkan help halaman pertama
                HelpCommand.sendHelp(s, 1);
                // An unknown subcommand shows help page 1 instead of an error.
                return true;
            }
            //Perintah switch chat hanya untuk pemain
            if (!(s instanceof Player)) {
                // Switching changes a per-player setting, so the console is refused.
                final String consoleForbidenMessage = ChatTextUtil.translateFor(s, "&8&l[&5RuneChat&8&l]&r This Command only allowed for player!");
                //Kirim pesan jika konsol menggunakan perintah switch chat
                s.sendMessage(consoleForbidenMessage);
                return true;
            }
            //Lokasi pemain
            Location loc;
            final Player player = (Player) s;
            //Caching lokasi
            loc = player.getLocation();
            //Jika tanpa argumen tipe chat
            if (args.length <= 1) {
                //Kirim pesan cara penggunaan
                PlayerFeedback.sendJsonMessage(player, "&2/&aRuneChat Switch &8<&7type&8>||ttp: Click to suggest command||suggest: /runechat switch <type>");
                //Suara
                PlayerFeedback.playSound(player, loc, SoundEffect.BLAZE_DEATH, 1.0F, 1.0F);
                return true;
            }
            //Jika menggunakan definisi
            final String typeArg = args[1];
            //Tipe chat
            boolean isType = false;
            //Ketik map memiliki setidaknya satu chat
            if (!ChatFormatRegistry.chatFormats.isEmpty()) {
                // The typed name is only checked case-insensitively here. The value stored below
                // comes from ChatTypeUtil.findChatType, not from args[1] directly.
                for (final String key : ChatFormatRegistry.chatFormats.keySet()) {
                    //Kalau argumen adalah format dari chat type
                    if (key.equalsIgnoreCase(typeArg)) {
                        isType = true;
                        break;
                    }
                }
            }
            //Jika chat tipe tidak terdefinisi
            if (!isType) {
                //Kirim pesan peringatan header
                final String commandSwitchHeader = ChatTextUtil.translateFor(s, "&7---==[ &cChatType List &7]==---");
                s.sendMessage(commandSwitchHeader);
                String chatType;
                double radius;
                double cost;
                String permission;
                String textRadius;
                // Builds one JSON line per chat type. The "||ttp:" part carries the hover text and
                // "||cmd:" the command run on click.
                for (final String key : ChatFormatRegistry.chatFormats.keySet()) {
                    chatType = "";
                    // chatRadii and chatCosts must hold every key of chatFormats. A missing entry
                    // unboxes null and throws NullPointerException, and chatPermissions must not
                    // return null either.
                    radius = ChatFormatRegistry.chatRadii.get(key);
                    cost = ChatFormatRegistry.chatCosts.get(key);
                    permission = ChatFormatRegistry.chatPermissions.get(key);
                    textRadius = ChatTextUtil.formatRadius(radius);
                    //Pesan tipe chat
                    chatType += "&8&l[&2&l+&8&l]&r";
                    chatType += "||ttp: &7[ &6" + key + " &7]&r";
                    chatType += "\nRadius: &a" + textRadius + "&r";
                    // An empty permission means the type needs none, so the line is left out.
                    if (!permission.isEmpty()) {
                        chatType += "\nPermission: &a" + permission + "&r";
                    }
                    // The cost line appears only with economy enabled and a positive cost. A zero
                    // or negative cost is hidden.
                    if (Config.economyEnabled && cost > 0) {
                        chatType += "\nCost: &e" + cost + "&r";
                    }
                    //Menu click switch untuk masing-masing setiap chat type
                    chatType += "\n\n&cClick to get this chat type";
                    chatType += "||cmd: /runechat switch " + key + "|| " + key;
                    //Kirim pesan
                    PlayerFeedback.sendJsonMessage(player, chatType);
                }
                //Suara ketika untuk definisi lain atau salah definisi
                PlayerFeedback.playSound(player, loc, SoundEffect.GHAST_CHARGE, 1.0F, 1.0F);
                return true;
            }
            //Ketika menggunakan argumen type yang terdaftar pada map chat type
            String chatType = ChatTypeUtil.findChatType(args[1]);
            //Pesan
            final HashMap<String, String> messageHolder = new HashMap<>();
            // %type% is filled from messageHolder after translation, so the placeholder survives
            // translateFor.
            String commandSwitchComplete = ChatTextUtil.translateFor(s, "&8&l[&5RuneChat&8&l]&r Success switch chat type to &6%type%");
            //Ganti placeholder dalam pesan
            messageHolder.put("type", chatType);
            //Ganti tekstual dengan placeholder yang terdaftar
            commandSwitchComplete = ChatTextUtil.replacePlaceholders(messageHolder, commandSwitchComplete);
            //Simpan tipe chat pemain
            ChatFormatRegistry.playerChatTypes.put(player, chatType);
            //Kirim pesan ketika sukses
            s.sendMessage(commandSwitchComplete);
            //Suara ketika berhasil
            PlayerFeedback.playSound(player, loc, SoundEffect.ORB_PICKUP, 1.0F, 1.0F);
            return true;
        }
        //Tanpa argumen, tampilkan help halaman pertama
        HelpCommand.sendHelp(s, 1);
        return true;
    }

}
