/*
 * Static front for JSON chat, item hovers and sounds. setup picks a ChatPacketSender for the
 * detected NMS version and keeps it in a static field. Message sending and item formatting
 * delegate to that field. setup must run before any of them, because the field stays null until
 * then. Sounds bypass the sender and go through SoundPlayer.
 */
package com.miromex.runechat;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

//Class ini digunakan untuk mengirim pesan JSON dan suara kepada pemain
public final class PlayerFeedback {

    //Pengirim paket untuk versi NMS server ini
    private static ChatPacketSender sender;

    //Pilih pengirim paket sesuai versi NMS server
    public static final void setup() {
        // Any version not matched by a case, including V1_10_R1, falls through to the 1.10 sender.
        // A null versionInfo makes the switch throw NullPointerException.
        switch (PluginInfo.versionInfo) {
            case V1_8_R1:
                sender = new NmsChatSender1_8R1();
                break;
            case V1_8_R2:
                sender = new NmsChatSender1_8R2();
                break;
            case V1_8_R3:
                sender = new NmsChatSender1_8R3();
                break;
            case V1_9_R1:
                sender = new NmsChatSender1_9R1();
                break;
            case V1_9_R2:
                sender = new NmsChatSender1_9R2();
                break;
            default:
                sender = new NmsChatSender1_10R1();
                break;
        }
    }

    public static final void sendToPlayers(final List<Player> players, final String message) {
        sender.sendToPlayers(players, message);
    }

    /**
     * One player is wrapped in an immutable single-element list, so each sender only has to handle
     * lists.
     */
    public static final void sendJsonMessage(final Player player, final String message) {
        sendToPlayers(Collections.singletonList(player), message);
    }

    public static final void playSound(final Player player, final Location loc, final SoundEffect sound, final float volume, final float pitch) {
        SoundPlayer.playSound(Collections.singletonList(player), loc, sound, volume, pitch);
    }

    //Item sebagai JSON untuk hover show_item
    public static final class ItemFormatter {

        /**
         * The sender's JSON for the item is used as the value of a show_item hover.
         */
        public static final String format(final ItemStack item) {
            return sender.itemToJson(item);
        }
    }
}
