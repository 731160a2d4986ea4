/*
 * Maps a text name to a Bukkit Enchantment constant through one switch on the upper-cased input.
 * Most constants can be reached through several aliases, such as the Bukkit field name with
 * underscores, the same name with spaces, a common in-game name and a numeric string. Input that
 * matches no alias yields null, so callers must check the result.
 */
package com.miromex.runechat;

import org.bukkit.enchantments.Enchantment;

public final class EnchantmentLookup {
	/**
	 * Matching ignores case because the input is upper-cased before the switch, so "silk touch"
	 * becomes "SILK TOUCH" and returns SILK_TOUCH. Spaces are not trimmed, so " silk touch"
	 * reaches default. A null argument throws NullPointerException from toUpperCase.
	 */
	public static final Enchantment getEnchantment(String enchanment) {
		switch (enchanment.toUpperCase()) {
		case "DURABILITY":
		case "UNBREAK":
		case "UNBREAKING":
		// Numeric strings are matched as plain text, so "34" resolves here but "034" does not.
		case "34":
			return Enchantment.DURABILITY;

		case "DAMAGE ALL":
		case "SHARPNESS":
		case "DAMAGE_ALL":
		case "16":
			return Enchantment.DAMAGE_ALL;

		case "DIG_SPEED":
		case "EFFICIENCY":
		case "DIG SPEED":
		case "32":
			return Enchantment.DIG_SPEED;

		case "SILK TOUCH":
		case "SILK_TOUCH":
		case "33":
			return Enchantment.SILK_TOUCH;

		case "DAMAGE UNDEAD":
		case "DAMAGE_UNDEAD":
		case "SMITE":
		case "17":
			return Enchantment.DAMAGE_UNDEAD;

		case "BANE OF ARTHROPODS":
		case "DAMAGE_ARTHROPODS":
		case "DAMAGE ARTHROPODS":
		case "18":
			return Enchantment.DAMAGE_ARTHROPODS;

		case "KNOCKBACK":
		case "19":
			return Enchantment.KNOCKBACK;

		case "FIRE_ASPECT":
		case "FIRE ASPECT":
		case "20":
			return Enchantment.FIRE_ASPECT;

		case "LOOT_BONUS_MOBS":
		case "LOOT BONUS MOBS":
		// LOOT alone maps to LOOT_BONUS_MOBS, not LOOT_BONUS_BLOCKS; the latter is reached only
		// through its own aliases or FORTUNE.
		case "LOOT":
		case "LOOTING":
		case "21":
			return Enchantment.LOOT_BONUS_MOBS;

		case "OXYGEN":
		case "RESPIRATION":
		case "5":
			return Enchantment.OXYGEN;

		case "AQUA AFFINITY":
		case "WATER_WORKER":
		case "WATER WORKER":
		case "6":
			return Enchantment.WATER_WORKER;

		case "THORNS":
		case "THORN":
		case "7":
			return Enchantment.THORNS;

		case "FROST WALKER":
		case "FROST_WALKER":
		case "9":
			return Enchantment.FROST_WALKER;

		case "DEPTH STRIDER":
		case "DEPTH_STRIDER":
		case "8":
			return Enchantment.DEPTH_STRIDER;

		case "PROTECTION ENVIRONMENTAL":
		case "PROTECTION_ENVIRONMENTAL":
		case "PROTECTION":
		case "0":
			return Enchantment.PROTECTION_ENVIRONMENTAL;

		case "PROTECTION_FIRE":
		case "PROTECTION FIRE":
		case "FIRE PROTECTION":
		case "1":
			return Enchantment.PROTECTION_FIRE;

		case "PROTECTION_FALL":
		case "PROTECTION FALL":
		case "FEATHER FALLING":
		case "2":
			return Enchantment.PROTECTION_FALL;

		case "PROTECTION_EXPLOSIONS":
		case "PROTECTION EXPLOSIONS":
		case "BLAST PROTECTION":
		case "3":
			return Enchantment.PROTECTION_EXPLOSIONS;

		case "PROTECTION PROJECTILE":
		case "PROTECTION_PROJECTILE":
		case "PROJECTILE PROTECTION":
		case "4":
			return Enchantment.PROTECTION_PROJECTILE;

		case "ARROW_DAMAGE":
		case "ARROW DAMAGE":
		case "POWER":
		case "48":
			return Enchantment.ARROW_DAMAGE;

		case "ARROW_KNOCKBACK":
		case "ARROW KNOCKBACK":
		case "PUNCH":
		case "49":
			return Enchantment.ARROW_KNOCKBACK;

		case "ARROW_FIRE":
		case "ARROW FIRE":
		case "FLAME":
		case "50":
			return Enchantment.ARROW_FIRE;

		// INFINITE is also accepted without the ARROW prefix.
		case "INFINITE":
		case "ARROW_INFINITE":
		case "ARROW INFINITE":
		case "51":
			return Enchantment.ARROW_INFINITE;

		case "LOOT_BONUS_BLOCKS":
		case "LOOT BONUS BLOCKS":
		case "FORTUNE":
		case "35":
			return Enchantment.LOOT_BONUS_BLOCKS;

		case "LUCK":
		case "LUCK OF THE SEA":
		case "61":
			return Enchantment.LUCK;

		case "LURE":
		case "62":
			return Enchantment.LURE;

		case "MENDING":
		case "70":
			return Enchantment.MENDING;

		// Any text not listed above returns null rather than throwing, so callers must null-check
		// before using the result.
		default:
			return null;
		}
	}
}
