// Stand-in for Bukkit's PlayerInventory: here the same slots as the player's equipment.
package org.bukkit.inventory;

public class PlayerInventory extends EntityEquipment {
}
