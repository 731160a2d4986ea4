/*
 * Sends chat messages and serialises items through the v1_10_R1 server classes. The message is
 * turned into JSON text by the inherited toJsonText, parsed into a chat component, and delivered
 * as a raw chat packet.
 */
package com.miromex.runechat;

import java.util.List;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.NBTTagCompound;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class NmsChatSender1_10R1
	extends JsonTextBuilder
	implements ChatPacketSender {

	@Override
	public final void sendToPlayers(List<Player> players, String message) {

		final String json = toJsonText(message);
		final IChatBaseComponent comp = IChatBaseComponent.ChatSerializer.a(json);
		PacketPlayOutChat packet = new PacketPlayOutChat(comp);

		// One packet object is shared by every recipient; an empty list sends nothing, and each
		// player must be a CraftPlayer or the cast throws.
		for (Player bukkitPlayer : players) {
			CraftPlayer craftPlayer = (CraftPlayer) bukkitPlayer;
			craftPlayer.getHandle().playerConnection.sendPacket(packet);
		}
	}

	@Override
	public final String itemToJson(ItemStack item) {
		final net.minecraft.server.v1_10_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
		final NBTTagCompound compound = new NBTTagCompound();

		// All double quotes are stripped, so a value printed as "abc" comes out as abc.
		return nmsItemStack.save(compound).toString().replaceAll("\"", "");
	}
}
