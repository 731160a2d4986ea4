// Stand-in for Bukkit's JavaPlugin: a plug-in's data folder, default files, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

/**
 * Imitates a plug-in's data folder, default-file copying and config loading, with its fields set
 * through init rather than by a plug-in loader.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private PluginLoader loader;
    private FileConfiguration config;

    /** Called by the stand-in's PluginManager before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, PluginLoader loader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    public final PluginLoader getPluginLoader() {
        return loader;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginManager().getCommand(name);
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Copies the file of that name from the plug-in's jar into its data folder, when missing or replaced. */
    public void saveResource(String name, boolean replace) {
        File target = new File(dataFolder, name);
        // This stub returns silently here, whereas Bukkit logs a warning that the file already
        // exists.
        if (target.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
            }
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("[Server] Could not save " + name + ": " + e.getMessage());
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, this stub attaches no defaults from the jar's config.yml to the loaded
        // config.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
}
