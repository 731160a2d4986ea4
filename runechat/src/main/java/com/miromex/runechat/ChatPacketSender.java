package com.miromex.runechat;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

//Interface pengirim pesan JSON lewat paket NMS, satu kelas untuk setiap versi server
public interface ChatPacketSender {

    void sendToPlayers(List<Player> players, String message);

    String itemToJson(ItemStack item);
}
