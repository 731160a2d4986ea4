package com.miromex.runechat;

//Slot perlengkapan pemain, id 0-5 sesuai urutan
public enum EquipSlot {
    MAINHAND, OFFHAND, BOOTS, LEGGINGS, CHESTPLATE, HELMET;

    public static final EquipSlot fromId(final int id) {
        // The id is the ordinal: 0 is MAINHAND, 2 is BOOTS, 5 is HELMET. Other ids throw, and
        // reordering the constants changes the ids.
        return values()[id];
    }
}
