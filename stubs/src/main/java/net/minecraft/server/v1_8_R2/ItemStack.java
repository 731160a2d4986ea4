// Stand-in for NMS v1_8_R2's ItemStack (see org.bukkit.craftbukkit.shared.NmsItem).
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.shared.NmsItem;

public class ItemStack extends NmsItem {
    public ItemStack(org.bukkit.inventory.ItemStack item) {
        super(item);
    }

    public NBTTagCompound save(NBTTagCompound tag) {
        return write(tag);
    }
}
