// Stand-in for Bukkit's PluginLoader: disabling goes to the stand-in's PluginManager.
package org.bukkit.plugin;

public final class PluginLoader {
    private final PluginManager manager;

    PluginLoader(PluginManager manager) {
        this.manager = manager;
    }

    public void disablePlugin(Plugin plugin) {
        manager.disablePlugin(plugin);
    }
}
