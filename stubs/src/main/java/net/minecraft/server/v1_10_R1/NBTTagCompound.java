// Stand-in for NMS v1_10_R1's NBTTagCompound (see org.bukkit.craftbukkit.shared.Tag).
package net.minecraft.server.v1_10_R1;

import org.bukkit.craftbukkit.shared.Tag;

public class NBTTagCompound extends Tag {
}
