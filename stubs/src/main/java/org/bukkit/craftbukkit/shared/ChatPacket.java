// Stand-in for NMS's PacketPlayOutChat, shared by every version.
package org.bukkit.craftbukkit.shared;

public class ChatPacket {
    final ChatComponent component;

    protected ChatPacket(ChatComponent component) {
        this.component = component;
    }
}
