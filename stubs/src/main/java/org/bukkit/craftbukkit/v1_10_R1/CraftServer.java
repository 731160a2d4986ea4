// Stand-in for a CraftBukkit 1.10 server, the host RuneChat runs in. It loads every plug-in jar in plugins/
// of its working folder, enables it, runs its scheduled tasks, and reads console lines from standard input
// until they end:
//   join NAME [WORLD X Y Z]          a player joins (default world 0 64 0)
//   perm NAME PERMISSION             gives a player a permission
//   give NAME SLOT MATERIAL [NAME]   puts an item in mainhand, offhand, helmet, chestplate, leggings or boots
//   money NAME AMOUNT                gives a player money (with Vault)
//   placeholder KEY VALUE            the value the placeholder plug-ins give %KEY%
//   chat NAME TEXT                   the player types TEXT (a TEXT that begins with / runs a command)
//   tab NAME COMMAND-LINE            prints what tab completion offers for the word after COMMAND-LINE
//   wait TICKS                       waits that many ticks (50 ms each)
//   anything else                    a console command, e.g. runechat help
// Options: --ip IP (the server's IP), --plugins Vault,PlaceholderAPI,MVdWPlaceholderAPI,HolographicDisplays
// (other plug-ins present), --remote FOLDER (starts standin.RemoteServer with that folder's data).
package org.bukkit.craftbukkit.v1_10_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.RemoteServer;

public final class CraftServer implements Server {
    private static final Map<String, String> placeholders = new ConcurrentHashMap<>();
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
    private final Map<String, World> worlds = new ConcurrentHashMap<>();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager;
    private final String ip;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** A server whose plugins/ folder is in the given folder, with the named other plug-ins present. */
    public CraftServer(File folder, String ip, Collection<String> presentPlugins) {
        this.ip = ip;
        this.pluginManager = new PluginManager(this, new File(folder, "plugins"));
        Bukkit.setServer(this);
        for (String name : presentPlugins) {
            pluginManager.addPresent(name);
            if (name.equals("Vault")) {
                servicesManager.register(Economy.class, new Economy());
            }
        }
        scheduler.start();
    }

    public static void main(String[] args) throws Exception {
        String ip = "";
        List<String> present = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--ip")) {
                ip = args[i + 1];
            } else if (args[i].equals("--plugins")) {
                present.addAll(Arrays.asList(args[i + 1].split(",")));
            } else if (args[i].equals("--remote")) {
                RemoteServer.start(new File(args[i + 1]));
            }
        }
        CraftServer server = new CraftServer(new File("."), ip, present);
        System.out.println("[Server] Starting " + server.getVersion());
        server.scheduler.callSync(() -> {
            try {
                server.pluginManager.loadPlugins();
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            server.console(line);
        }
        System.out.println("[Server] Stopping");
        System.exit(0);
    }

    /** Runs one console line (see the top of this file) on the main thread. */
    public void console(String line) throws InterruptedException {
        String[] words = line.trim().split(" +", 3);
        if (words[0].equals("wait")) {
            scheduler.waitTicks(Long.parseLong(words[1]));
        } else if (!words[0].isEmpty()) {
            scheduler.callSync(() -> handle(line.trim(), words));
        }
    }

    private void handle(String line, String[] words) {
        String rest = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "join":
                String[] place = (rest.isEmpty() ? "world 0 64 0" : rest).split(" +");
                CraftPlayer player = new CraftPlayer(this, words[1], new Location(getWorld(place[0]),
                        Double.parseDouble(place[1]), Double.parseDouble(place[2]), Double.parseDouble(place[3])));
                players.add(player);
                System.out.println("[Server] " + words[1] + " joined " + place[0]);
                pluginManager.callEvent(new PlayerJoinEvent(player));
                break;
            case "perm":
                getPlayer(words[1]).permissions.add(rest);
                break;
            case "give":
                give(getPlayer(words[1]).getInventory(), rest.split(" +", 3));
                break;
            case "money":
                servicesManager.getRegistration(Economy.class).getProvider()
                        .depositPlayer(getPlayer(words[1]), Double.parseDouble(rest));
                break;
            case "placeholder":
                placeholders.put(words[1], rest);
                break;
            case "chat":
                chat(getPlayer(words[1]), rest);
                break;
            case "tab":
                System.out.println("[" + words[1] + "] tab " + tabComplete(getPlayer(words[1]), rest));
                break;
            default:
                dispatchCommand(console, line);
        }
    }

    private static void give(EntityEquipment equipment, String[] slotMaterialName) {
        Material material = Material.getMaterial(slotMaterialName[1]);
        if (material == null) {
            throw new IllegalArgumentException("No material " + slotMaterialName[1]);
        }
        ItemStack item = new ItemStack(material);
        if (slotMaterialName.length > 2) {
            ItemMeta meta = new ItemMeta();
            meta.setDisplayName(slotMaterialName[2]);
            item.setItemMeta(meta);
        }
        switch (slotMaterialName[0]) {
            case "mainhand":
                equipment.setItemInMainHand(item);
                break;
            case "offhand":
                equipment.setItemInOffHand(item);
                break;
            case "helmet":
                equipment.setHelmet(item);
                break;
            case "chestplate":
                equipment.setChestplate(item);
                break;
            case "leggings":
                equipment.setLeggings(item);
                break;
            case "boots":
                equipment.setBoots(item);
                break;
            default:
                throw new IllegalArgumentException("No slot " + slotMaterialName[0]);
        }
    }

    /** The player types the text: a command after /, else a chat line that is broadcast unless cancelled. */
    public void chat(CraftPlayer player, String text) {
        if (text.startsWith("/")) {
            dispatchCommand(player, text.substring(1));
            return;
        }
        if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) {
            for (CraftPlayer recipient : players) {
                recipient.sendMessage("<" + player.getName() + "> " + text);
            }
        }
    }

    /** What the command's tab completer offers for the word after the command line. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = (commandLine.replaceFirst("^/", "") + " ").split(" ", -1);
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null || command.getTabCompleter() == null) {
            return Collections.emptyList();
        }
        return command.getTabCompleter().onTabComplete(sender, command, words[0],
                Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public CraftPlayer getPlayer(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("No player named " + name);
    }

    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public static String replacePlaceholders(String text) {
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            text = text.replace("%" + entry.getKey() + "%", entry.getValue());
        }
        return text;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public String getServerName() {
        return "Stand-in Server";
    }

    @Override
    public String getVersion() {
        return "git-Stand-in (MC: 1.10.2)";
    }

    @Override
    public Collection<CraftPlayer> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }
}
