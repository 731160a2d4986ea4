// Stand-in for NMS v1_8_R1's IChatBaseComponent (see org.bukkit.craftbukkit.shared.ChatComponent).
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.shared.ChatComponent;

public class IChatBaseComponent extends ChatComponent {
    IChatBaseComponent(String json) {
        super(json);
    }
}
