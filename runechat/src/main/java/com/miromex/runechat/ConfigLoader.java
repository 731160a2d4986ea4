/*
 * Re-reads the plugin's config file and copies four keys into the inherited ChatSettings fields.
 */
package com.miromex.runechat;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * A internal configuration loader.
 * Loads "Default_Chat", "Enable_Chat_Log", "Enable_Variation" and "Enable_Item_Linker"
 */
public final class ConfigLoader extends ChatSettings {

    private static final RuneChatPlugin plugin = RuneChatPlugin.getInstance();

    public static final void setup() {
        // reloadConfig runs first so that edits to the file on disk are in place before getConfig
        // is read.
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();
        // If this name has no entry in chatFormats, JoinListener falls back to "Default".
        defaultChat = config.getString("Default_Chat");
        chatLogEnabled = config.getBoolean("Enable_Chat_Log");
        variationEnabled = config.getBoolean("Enable_Variation");
        itemLinkerEnabled = config.getBoolean("Enable_Item_Linker");
    }
}
