/*
 * Replaces each %player_...% token in a string with a live value from the given player: identity,
 * server, names, experience, world, block coordinates, food and health. Replacements run in a
 * fixed order with String.replaceAll, so each token is a regex pattern. The display and custom
 * names are escaped with Matcher.quoteReplacement so $ or backslash in them stay literal.
 */
package com.miromex.runechat;

import java.util.regex.Matcher;

import org.bukkit.entity.Player;

public final class PlayerPlaceholders
{
	// =============================   
	//       replacePlayerPlaceholders()                        \\
	// ============================= 
	public static final String replacePlayerPlaceholders(Player player, String string) {

			string = string.replaceAll("%player_uuid%", player.getUniqueId().toString());
			string = string.replaceAll("%player_server%", player.getServer().getServerName());
			string = string.replaceAll("%player_name%", player.getName());
			string = string.replaceAll("%player_displayname%", Matcher.quoteReplacement(player.getDisplayName()));
			// A player with no custom name gets an empty string rather than the text null.
			string = string.replaceAll("%player_custom_name%", player.getCustomName() == null ? "" : Matcher.quoteReplacement(player.getCustomName()));
			string = string.replaceAll("%player_level%", String.valueOf(player.getLevel()));
			// %player_exp% ends with %, so it cannot match inside %player_exp_to_level%. The value
			// is passed through MathTextUtil.roundTo with 2.
			string = string.replaceAll("%player_exp%", String.valueOf(MathTextUtil.roundTo(player.getExp(),2)));
			string = string.replaceAll("%player_exp_to_level%", String.valueOf(player.getExpToLevel()));
			string = string.replaceAll("%player_total_exp%", String.valueOf(player.getTotalExperience()));
			string = string.replaceAll("%player_world%", ChatTextUtil.formatName(player.getWorld().getName()));
			// The int cast truncates toward zero, so an x of -3.7 becomes -3, not -4.
			string = string.replaceAll("%player_x%", String.valueOf((int) player.getLocation().getX()));
			string = string.replaceAll("%player_y%", String.valueOf((int) player.getLocation().getY()));
			string = string.replaceAll("%player_z%", String.valueOf((int) player.getLocation().getZ()));
			string = string.replaceAll("%player_food_level%", String.valueOf(player.getFoodLevel()));
			string = string.replaceAll("%player_health%", String.valueOf(MathTextUtil.roundTo(player.getHealth(),2)));
			string = string.replaceAll("%player_max_health%", String.valueOf(MathTextUtil.roundTo(player.getMaxHealth(),2)));
			string = string.replaceAll("%player_health_scale%", String.valueOf(MathTextUtil.roundTo(player.getHealthScale(),2)));

	 return string; }
}
