// Stand-in for Bukkit's Material: AIR and a few items to hold and wear.
package org.bukkit;

public enum Material {
    AIR, STONE, APPLE, BOW, SHIELD, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
