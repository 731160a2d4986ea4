/*
 * Sends chat messages and serialises items through the v1_8_R1 server classes. The message is
 * turned into JSON text by the inherited toJsonText, then parsed with ChatSerializer, which this
 * package exposes as its own class rather than nested in IChatBaseComponent.
 */
package com.miromex.runechat;

import java.util.List;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.NBTTagCompound;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class NmsChatSender1_8R1
	extends JsonTextBuilder
	implements ChatPacketSender {

	@Override
	public final void sendToPlayers(List<Player> players, final String message) {

		final String json = toJsonText(message);
		final IChatBaseComponent comp = ChatSerializer.a(json);
		PacketPlayOutChat packet = new PacketPlayOutChat(comp);

		// One packet object is shared by every recipient; an empty list sends nothing, and each
		// player must be a CraftPlayer or the cast throws.
		for (final Player bukkitPlayer : players) {
			final CraftPlayer craftPlayer = (CraftPlayer) bukkitPlayer;
			craftPlayer.getHandle().playerConnection.sendPacket(packet);
		}
	}

	@Override
	public final String itemToJson(ItemStack item) {
		final net.minecraft.server.v1_8_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
		final NBTTagCompound compound = new NBTTagCompound();

		// All double quotes are stripped, so a value printed as "abc" comes out as abc.
		return nmsItemStack.save(compound).toString().replaceAll("\"", "");
	}
}
