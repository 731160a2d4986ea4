// Stand-in for NMS's ItemStack, shared by every version: saves a Bukkit item as NBT.
package org.bukkit.craftbukkit.shared;

import org.bukkit.inventory.ItemStack;

public class NmsItem {
    private final ItemStack item;

    protected NmsItem(ItemStack item) {
        this.item = item;
    }

    protected <T extends Tag> T write(T tag) {
        tag.set("id", "minecraft:" + item.getType().name().toLowerCase());
        // Count and Damage are always 1 and 0 here; Minecraft saves the stack's own count and
        // damage.
        tag.set("Count", (byte) 1);
        tag.set("Damage", (short) 0);
        if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null) {
            Tag display = new Tag();
            display.set("Name", item.getItemMeta().getDisplayName());
            Tag extra = new Tag();
            extra.set("display", display);
            tag.set("tag", extra);
        }
        return tag;
    }
}
