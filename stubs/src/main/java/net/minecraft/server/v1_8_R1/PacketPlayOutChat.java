// Stand-in for NMS v1_8_R1's PacketPlayOutChat (see org.bukkit.craftbukkit.shared.ChatPacket).
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.shared.ChatPacket;

public class PacketPlayOutChat extends ChatPacket {
    public PacketPlayOutChat(IChatBaseComponent component) {
        super(component);
    }
}
