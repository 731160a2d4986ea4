/*
 * Reads and writes six equipment slots of a player, a living entity or a player inventory, given
 * either an EquipSlot or an int id. Each int overload converts the id with EquipSlot.fromId and
 * passes the result to the matching EquipSlot overload. That overload switches to the Bukkit
 * getter or setter for the slot. Player overloads go through getInventory(), LivingEntity ones
 * through getEquipment(), and PlayerInventory ones call the inventory directly. Getters return
 * null and setters do nothing for any slot outside the six handled cases.
 */
package com.miromex.runechat;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class EquipmentUtil {
	
	/**
	 * Because Player extends LivingEntity, an argument typed as Player binds to this overload and
	 * its inventory path. An argument typed as LivingEntity binds to the next overload even when
	 * the object is a player.
	 */
	public static final ItemStack getSlotItem(Player player, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		// If fromId yields null, the switch in the delegated overload throws NullPointerException.
		return getSlotItem(player, slot);
	}
	
	public static final ItemStack getSlotItem(LivingEntity livingEntity, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		return getSlotItem(livingEntity, slot);
	}
	
	public static final ItemStack getSlotItem(PlayerInventory inventory, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		return getSlotItem(inventory, slot);
	}
	
	public static final ItemStack getSlotItem(Player player, EquipSlot slot) {
		// Each case returns directly, so no case falls through into the next slot's getter.
		switch(slot) {
		case BOOTS: return player.getInventory().getBoots();
		case OFFHAND: return player.getInventory().getItemInOffHand();
		case MAINHAND: return player.getInventory().getItemInMainHand();
		case CHESTPLATE: return player.getInventory().getChestplate();
		case HELMET: return player.getInventory().getHelmet();
		case LEGGINGS: return player.getInventory().getLeggings();
		// Any EquipSlot constant other than the six above lands here and yields null, so callers
		// cannot tell an unhandled slot from a getter that returned null.
		default: return null;
		}
	}
	
	public static final ItemStack getSlotItem(LivingEntity livingEntity, EquipSlot slot) {
		switch(slot) {
		// Only the chosen case calls getEquipment(), so each lookup fetches the equipment once.
		case BOOTS: return livingEntity.getEquipment().getBoots();
		case OFFHAND: return livingEntity.getEquipment().getItemInOffHand();
		case MAINHAND: return livingEntity.getEquipment().getItemInMainHand();
		case CHESTPLATE: return livingEntity.getEquipment().getChestplate();
		case HELMET: return livingEntity.getEquipment().getHelmet();
		case LEGGINGS: return livingEntity.getEquipment().getLeggings();
		default: return null;
		}
	}
	
	public static final ItemStack getSlotItem(PlayerInventory inventory, EquipSlot slot) {
		switch(slot) {
		case BOOTS: return inventory.getBoots();
		case OFFHAND: return inventory.getItemInOffHand();
		case MAINHAND: return inventory.getItemInMainHand();
		case CHESTPLATE: return inventory.getChestplate();
		case HELMET: return inventory.getHelmet();
		case LEGGINGS: return inventory.getLeggings();
		default: return null;
		}
	}
	
	/**
	 * The item is passed through unchanged, so a null item goes straight to the Bukkit setter.
	 */
	public static final void setSlotItem(Player player, ItemStack item, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		setSlotItem(player, item, slot);
	}
	
	public static final void setSlotItem(LivingEntity livingEntity, ItemStack item, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		setSlotItem(livingEntity, item, slot);
	}
	
	public static final void setSlotItem(PlayerInventory inventory, ItemStack item, int id) {
		EquipSlot slot = EquipSlot.fromId(id);
		setSlotItem(inventory, item, slot);
	}
	
	public static final void setSlotItem(Player player, ItemStack item, EquipSlot slot) {
		switch(slot) {
		// Each case returns after its setter, so control never falls through into another slot's
		// setter.
		case BOOTS: player.getInventory().setBoots(item); return;
		case OFFHAND: player.getInventory().setItemInOffHand(item); return;
		case MAINHAND: player.getInventory().setItemInMainHand(item); return;
		case CHESTPLATE: player.getInventory().setChestplate(item); return;
		case HELMET: player.getInventory().setHelmet(item); return;
		case LEGGINGS: player.getInventory().setLeggings(item); return;
		// Slots outside the six cases are ignored silently, leaving the player unchanged and
		// giving the caller no signal.
		default: break;
		}
	}
	
	public static final void setSlotItem(LivingEntity livingEntity, ItemStack item, EquipSlot slot) {
		switch(slot) {
		case BOOTS: livingEntity.getEquipment().setBoots(item); return;
		case OFFHAND: livingEntity.getEquipment().setItemInOffHand(item); return;
		case MAINHAND: livingEntity.getEquipment().setItemInMainHand(item); return;
		case CHESTPLATE: livingEntity.getEquipment().setChestplate(item); return;
		case HELMET: livingEntity.getEquipment().setHelmet(item); return;
		case LEGGINGS: livingEntity.getEquipment().setLeggings(item); return;
		default: break;
		}
	}
	
	/**
	 * Writes go straight to the given inventory, so this overload serves code that holds a
	 * PlayerInventory without its Player.
	 */
	public static final void setSlotItem(PlayerInventory inventory, ItemStack item, EquipSlot slot) {
		switch(slot) {
		case BOOTS: inventory.setBoots(item); return;
		case OFFHAND: inventory.setItemInOffHand(item); return;
		case MAINHAND: inventory.setItemInMainHand(item); return;
		case CHESTPLATE: inventory.setChestplate(item); return;
		case HELMET: inventory.setHelmet(item); return;
		case LEGGINGS: inventory.setLeggings(item); return;
		default: break;
		}
	}
}
