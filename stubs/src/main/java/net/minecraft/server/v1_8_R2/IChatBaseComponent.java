// Stand-in for NMS v1_8_R2's IChatBaseComponent and its ChatSerializer (see org.bukkit.craftbukkit.shared.ChatComponent).
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.shared.ChatComponent;

public class IChatBaseComponent extends ChatComponent {
    IChatBaseComponent(String json) {
        super(json);
    }

    public static final class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(json);
        }
    }
}
