/*
 * Gives each joining player a chat type if they have none: the configured default when chatFormats
 * has a format for that name, otherwise the literal "Default".
 */
package com.miromex.runechat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public final class JoinListener implements Listener {

    private RuneChatPlugin plugin;

    public JoinListener(RuneChatPlugin instance) {
    }

    @EventHandler
    private static void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // A player who already has an entry keeps their current type.
        if (!ChatFormatRegistry.playerChatTypes.containsKey(player)) {
            String chatDefault = ChatSettings.defaultChat;
            if (ChatFormatRegistry.chatFormats.containsKey(chatDefault)) {
                ChatFormatRegistry.playerChatTypes.put(player, chatDefault);
            } else {
                // ChatListener later looks this name up in every registry map.
                ChatFormatRegistry.playerChatTypes.put(player, "Default");
            }
        }
    }
}
