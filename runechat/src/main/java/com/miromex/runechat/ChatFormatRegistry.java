/*
 * Shared static lookup tables for chat types. Each one maps a chat type name to its format,
 * permission, radius, cost or cooldown, and one more maps each player to their current type.
 */
package com.miromex.runechat;

import java.util.HashMap;

import org.bukkit.entity.Player;

public final class ChatFormatRegistry {
    public static final HashMap<String, String> chatFormats     = new HashMap<>();    // HashMap<chat_type, chat_format>
    public static final HashMap<String, String> chatPermissions = new HashMap<>(); // HashMap<chat_type, permission>
    /**
     * ChatListener treats -1.0 as same-world chat and -2.0 as every online player; any other value
     * is a block distance within the sender's world.
     */
    public static final HashMap<String, Double> chatRadii       = new HashMap<>();       // HashMap<chat_type, chat_radius>
    public static final HashMap<String, Double> chatCosts       = new HashMap<>();       // HashMap<chat_type, chat_cost>
    public static final HashMap<String, Long>   chatCooldowns   = new HashMap<>();       // HashMap<chat_type, cooldown_millis>
    /**
     * JoinListener fills this when a player joins, and ChatListener's async chat handler reads it.
     */
    public static final HashMap<Player, String> playerChatTypes = new HashMap<>();      // HashMap<player, chat_type>
}
