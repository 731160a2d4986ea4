// Stand-in for NMS v1_9_R1's ItemStack (see org.bukkit.craftbukkit.shared.NmsItem).
package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.shared.NmsItem;

public class ItemStack extends NmsItem {
    public ItemStack(org.bukkit.inventory.ItemStack item) {
        super(item);
    }

    public NBTTagCompound save(NBTTagCompound tag) {
        return write(tag);
    }
}
