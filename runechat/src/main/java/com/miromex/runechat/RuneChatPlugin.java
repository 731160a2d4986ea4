package com.miromex.runechat;

import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

//Class ini adalah class main dari plugin runechat
public class RuneChatPlugin extends JavaPlugin {

    //Objek plugin instansi
    public static RuneChatPlugin instance;

    //Fungsi ini digunakan untuk mengambil instansi plugin
    public static RuneChatPlugin getInstance() {
        // Null until onEnable has run.
        return instance;
    }

    //Fungsi ini merupakan proses inti awal dari sebuah plugin
    @Override
    public void onEnable() {
        //Assign objek
        instance = this;
        //Proses release config.yml untuk yang pertama kalinya bila file belum dibuat
        saveDefaultConfig();
        //Load menu list lokalisasi
        Messages.loadMessages();
        //Load Config
        ConfigLoader.setup();
        //Load Config Chat Type
        ChatConfigLoader.setup();
        //Load Player Feedback
        PlayerFeedback.setup();
        //Gunakan Properti File
        //Instansiasi map untuk properti file
        final HashMap<String, String> partialPackMap = new HashMap<>();
        //Key
        partialPackMap.put("datLure", Messages.messages.get("Data_Property"));
        // Both URL strings come from the messages file, so Messages.loadMessages must run before
        // this.
        partialPackMap.put("datBan", Messages.messages.get("Data_Ban"));
        // Putting into an existing key while iterating keySet does not change the map's structure,
        // so no ConcurrentModificationException is raised.
        for (final String key : partialPackMap.keySet()) {
            final String original = partialPackMap.get(key);
            partialPackMap.put(key, ChatTextUtil.colorize(original));
        }
        //Set properti file
        PropertyStore.stringValues = partialPackMap;
        //Proses setup lanjutan
        StartupLoader.setup();
        //Jika plugin sudah dimatikan, hentikan proses
        if (!Bukkit.getPluginManager().isPluginEnabled(RuneChatPlugin.instance)) {
            // StartupLoader may disable the plugin. Returning here also skips command and listener
            // registration.
            return;
        }
        //Bukkit Runnable
        new BukkitRunnable() {
            // Runs one tick after enable, once the server starts ticking. HookManager.setup runs
            // even when metrics fails.
            private RuneChatPlugin plugin;

            @Override
            public final void run() {
                try {
                    this.plugin = getInstance();
                    //Statistik pada plugin ini
                    final String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r "
                            + Messages.messages.get("Metrics_Success"));
                    final Metrics metrics = new Metrics(this.plugin);
                    //Mulai metrics
                    metrics.start();
                    System.out.println(message);
                }
                catch (final IOException e) {
                    final String message = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r "
                            + Messages.messages.get("Metrics_Failed"));
                    //Kesalahan besar
                    System.out.println(message);
                }
                //Hook plugin lain
                HookManager.setup();
            }
        }.runTaskLater(RuneChatPlugin.instance, 1L);

        //Pendaftaran command dan tabCompleter agar bisa difungsikan
        this.getCommand("runechat").setExecutor(new RuneChatCommand());
        // getCommand returns null if runechat is not declared in plugin.yml, and this line would
        // then throw.
        this.getCommand("runechat").setTabCompleter(new ChatTypeTabCompleter());

        //Event Listener
        this.getServer().getPluginManager().registerEvents(new ChatListener(this), this);
        this.getServer().getPluginManager().registerEvents(new JoinListener(this), this);
    }

}
