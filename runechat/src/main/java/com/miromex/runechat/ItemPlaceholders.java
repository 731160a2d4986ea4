/*
 * Expands equipment tokens in a chat string for one player: #hand or #mainhand, #offhand, #helmet,
 * #chestplate, #leggings and #boots. A slot is looked up only when its token appears. The token
 * becomes a bracketed label (the item's display name, its formatted material name, or Empty for
 * air) followed by an item: marker naming the slot, wrapped in || separators. Every item looked
 * up, air included, is put in a map keyed by slot name. The rewritten string and that map then go
 * together to JsonTextBuilder.replaceItemPlaceholders.
 */
package com.miromex.runechat;

import java.util.HashMap;
import java.util.regex.Matcher;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class ItemPlaceholders
{
	// =============================   
	//       replaceItemPlaceholders()                           \\
	// ============================= 
	public static final String replaceItemPlaceholders(Player player, String string) {

		// Keys are the slot names without the # (mainhand, offhand, helmet, chestplate, leggings,
		// boots); a key is absent when its token was not in the string.
		final HashMap<String, ItemStack> itemMap = new HashMap<String, ItemStack>();

		String itemMainhand;
		String itemOffhand;
		String itemHelmet;
		String itemChestplate;
		String itemLeggings;
		String itemBoots;

		// #hand is an alias of #mainhand: both get the same replacement, and the inserted marker
		// always reads #mainhand. replaceAll takes a regex, but these tokens hold no special
		// characters, so they match literally.
		if (string.contains("#hand") || string.contains("#mainhand")) {
			final ItemStack mainhand = EquipmentUtil.getSlotItem(player, EquipSlot.MAINHAND);
			itemMap.put("mainhand", mainhand);

			if (ItemUtil.isNotAir(mainhand)) {
				final String itemFetchedMainhandName = mainhand.getItemMeta().getDisplayName();
				if (itemFetchedMainhandName != null) {
					// quoteReplacement escapes $ and backslash in the display name so replaceAll
					// inserts it as plain text instead of reading group references.
					itemMainhand = "||&7&l[&r" + Matcher.quoteReplacement(itemFetchedMainhandName) + "&7&l]&r||item: #mainhand||";
					string = string.replaceAll("#mainhand", itemMainhand);
					string = string.replaceAll("#hand", itemMainhand); }
				else {
					// Without a display name, the material enum name is passed through
					// ChatTextUtil.formatName instead.
					itemMainhand = "||&7&l[&r" + ChatTextUtil.formatName(mainhand.getType().toString()) + "&7&l]&r||item: #mainhand||";
					string = string.replaceAll("#mainhand", itemMainhand);
					string = string.replaceAll("#hand", itemMainhand); } }
			else {
				// Air in the slot still replaces the token, with a red Empty label, so no raw
				// token is left in the text.
				itemMainhand = "||&7[&cEmpty&7]&r||item: #mainhand||";
				string = string.replaceAll("#mainhand", itemMainhand);
				string = string.replaceAll("#hand", itemMainhand); } }
		// The remaining slots repeat the main-hand pattern. Each replacement inserts only its own
		// slot's #token, so an earlier slot never makes a later contains check true.
		if (string.contains("#offhand")) {
			final ItemStack offhand = EquipmentUtil.getSlotItem(player, EquipSlot.OFFHAND);
			itemMap.put("offhand", offhand);

			if (ItemUtil.isNotAir(offhand)) {
				final String itemFetchedOffhandName = offhand.getItemMeta().getDisplayName();
				if (itemFetchedOffhandName != null) {
					itemOffhand = "||&7&l[&r" + Matcher.quoteReplacement(itemFetchedOffhandName) + "&7&l]&r||item: #offhand||";
					string = string.replaceAll("#offhand", itemOffhand); }
				else {
					itemOffhand = "||&7&l[&r" + ChatTextUtil.formatName(offhand.getType().toString()) + "&7&l]&r||item: #offhand||";
					string = string.replaceAll("#offhand", itemOffhand); } }
			else {
				itemOffhand = "||&7[&cEmpty&7]&r||item: #offhand||";
				string = string.replaceAll("#offhand", itemOffhand); } }
		if (string.contains("#helmet")) {
			final ItemStack helmet = EquipmentUtil.getSlotItem(player, EquipSlot.HELMET);
			itemMap.put("helmet", helmet);

			if (ItemUtil.isNotAir(helmet)) {
				final String itemHelmetName = helmet.getItemMeta().getDisplayName();
				if (itemHelmetName != null) {
					itemHelmet = "||&7&l[&r" + Matcher.quoteReplacement(itemHelmetName) + "&7&l]&r||item: #helmet||";
					string = string.replaceAll("#helmet", itemHelmet); }
				else {
					itemHelmet = "||&7&l[&r" + ChatTextUtil.formatName(helmet.getType().toString()) + "&7&l]&r||item: #helmet||";
					string = string.replaceAll("#helmet", itemHelmet); } }
			else {
				itemHelmet = "||&7[&cEmpty&7]&r||item: #helmet||";
				string = string.replaceAll("#helmet", itemHelmet); } }
		if (string.contains("#chestplate")) {
			final ItemStack chestplate = EquipmentUtil.getSlotItem(player, EquipSlot.CHESTPLATE);
			itemMap.put("chestplate", chestplate);
			
			if (ItemUtil.isNotAir(chestplate)) {
				final String itemChestplateName = chestplate.getItemMeta().getDisplayName();
				if (itemChestplateName != null) {
					itemChestplate = "||&7&l[&r" + Matcher.quoteReplacement(itemChestplateName) + "&7&l]&r||item: #chestplate||";
					string = string.replaceAll("#chestplate", itemChestplate); }
				else {
					itemChestplate = "||&7&l[&r" + ChatTextUtil.formatName(chestplate.getType().toString()) + "&7&l]&r||item: #chestplate||";
					string = string.replaceAll("#chestplate", itemChestplate); } }
			else {

				itemChestplate = "||&7[&cEmpty&7]&r||item: #chestplate||";
				string = string.replaceAll("#chestplate", itemChestplate); } }
		if (string.contains("#leggings")) {
			final ItemStack leggings = EquipmentUtil.getSlotItem(player, EquipSlot.LEGGINGS);
			itemMap.put("leggings", leggings);

			if (ItemUtil.isNotAir(leggings)) {
				final String itemLeggingsName = leggings.getItemMeta().getDisplayName();
				if (itemLeggingsName != null) {
					itemLeggings = "||&7&l[&r" + Matcher.quoteReplacement(itemLeggingsName) + "&7&l]&r||item: #leggings||";
					string = string.replaceAll("#leggings", itemLeggings); }
				else {
					itemLeggings = "||&7&l[&r" + ChatTextUtil.formatName(leggings.getType().toString()) + "&7&l]&r||item: #leggings||";
					string = string.replaceAll("#leggings", itemLeggings); } } 
			else {
				itemLeggings = "||&7[&cEmpty&7]&r||item: #leggings||";
				string = string.replaceAll("#leggings", itemLeggings); } }
		if (string.contains("#boots")) {
			final ItemStack boots = EquipmentUtil.getSlotItem(player, EquipSlot.BOOTS);
			itemMap.put("boots", boots);

			if (ItemUtil.isNotAir(boots)) {
				final String itemBootsName = boots.getItemMeta().getDisplayName();
				if (itemBootsName != null) {
					itemBoots = "||&7&l[&r" + Matcher.quoteReplacement(itemBootsName) + "&7&l]&r||item: #boots||";
					string = string.replaceAll("#boots", itemBoots); }
				else {
					itemBoots = "||&7&l[&r" + ChatTextUtil.formatName(boots.getType().toString()) + "&7&l]&r||item: #boots||";
					string = string.replaceAll("#boots", itemBoots); } } 
			else {
				itemBoots = "||&7[&cEmpty&7]&r||item: #boots||";
				string = string.replaceAll("#boots", itemBoots); } }
		// JsonTextBuilder gets the marked-up text together with the ItemStacks stored for the
		// slots that were present.
		return JsonTextBuilder.replaceItemPlaceholders(string, itemMap); }
}
