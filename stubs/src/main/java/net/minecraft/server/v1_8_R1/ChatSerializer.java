// Stand-in for NMS v1_8_R1's ChatSerializer, a top-level class in this version.
package net.minecraft.server.v1_8_R1;

public final class ChatSerializer {
    public static IChatBaseComponent a(String json) {
        return new IChatBaseComponent(json);
    }
}
