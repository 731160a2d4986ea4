package com.miromex.runechat;

import java.io.File;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads the chat types from chat.yml into ChatData.
 *
 */
public final class ChatConfigLoader {

    private static final RuneChatPlugin plugin = RuneChatPlugin.getInstance();

    public static final void setup() {
        final File fileChat = new File(plugin.getDataFolder(), "chat.yml");
        if (!fileChat.exists()) {
            plugin.saveResource("chat.yml", false);
        }
        final FileConfiguration chatMenu = YamlConfiguration.loadConfiguration(fileChat);
        String defaultFormat = "&a%player_name%||ttp: Click to send Message||suggest: /pm %player_name% || " + "&7\u27a2&r %message%";
        defaultFormat = ChatText.colorize(defaultFormat);
        ChatData.formats.put("Default", defaultFormat);
        ChatData.permissions.put("Default", "");
        ChatData.radii.put("Default", 250.0);
        ChatData.costs.put("Default", 0.0);
        ChatData.cooldowns.put("Default", 3000L);
        
        for (final String key : chatMenu.getKeys(false)) {
            final ConfigurationSection section = chatMenu.getConfigurationSection(key);
            String format = "%message%";
            String permission = "";
            double radius = -2.0;
            double cost = 0.0;
            long cooldown = 0;
                for (final String keySection : (Set<String>) section.getKeys(false)) {
                    if (keySection.equalsIgnoreCase("format")) {
                        format = ChatText.colorize(section.getString(keySection));
                        
                 } else if (keySection.equalsIgnoreCase("perm") || keySection.equalsIgnoreCase("permission")) {
                    permission = section.getString(keySection);
                } else if (keySection.equalsIgnoreCase("radius") || keySection.equalsIgnoreCase("range")) {
                    radius = section.getDouble(keySection);
                    if ((radius != -1.0 && radius != -2.0 && radius < 5)) {
                        radius = 5;
                    }
                } else if (keySection.equalsIgnoreCase("price") || keySection.equalsIgnoreCase("cost")) {
                    cost = section.getDouble(keySection);
                    if ((cost < 0)) {
                        cost = 0;
                    }   
                } else if (keySection.equalsIgnoreCase("Cooldown") || keySection.equalsIgnoreCase("CD")) {
                    double cooldownInSeconds = section.getDouble(keySection);
                    cooldown = (long) (cooldownInSeconds * 1000); 
                    if ((cooldown < 0)) {
                        cooldown = 0;
                    }
                }
            }
            ChatData.formats.put(key, format);
            ChatData.permissions.put(key, permission);
            ChatData.radii.put(key, radius);
            ChatData.costs.put(key, cost);
            ChatData.cooldowns.put(key, cooldown);
        }
    }
}
