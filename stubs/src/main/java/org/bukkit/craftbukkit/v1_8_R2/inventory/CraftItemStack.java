// Stand-in for CraftBukkit v1_8_R2's CraftItemStack.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import net.minecraft.server.v1_8_R2.ItemStack;

public final class CraftItemStack {
    /**
     * CraftBukkit returns null for a null or air item; this always returns a new stack.
     */
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack(item);
    }
}
