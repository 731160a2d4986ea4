/*
 * Supplies tab completions for the plugin command and, as a side effect, sends chat-type listings
 * to the sender. Console and other non-player senders get text only and null is returned. They see
 * a plain list of chatFormats keys when the first argument is switch, change or type and more
 * arguments follow, and a help hint otherwise. Players typing that same switch form get one JSON
 * message per chat type plus a sound. With one argument or none they are offered help and switch,
 * and reload only if they hold runechat.admin.
 */
package com.miromex.runechat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public final class CommandTabCompleter implements TabCompleter
{
	// ================================   
	//     Command Tab Completer
	// ================================ 
		@Override
		public final List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

			if (!(sender instanceof Player)) {
				if ((args.length > 1)) {
					if ((args[0].equalsIgnoreCase("switch") || (args[0].equalsIgnoreCase("change")) || (args[0].equalsIgnoreCase("type")))) {
				
						final String tabSwitchHeader = ChatTextUtil.translateFor(sender, "&7---===[ &aChatType List &7]===---");
						sender.sendMessage(tabSwitchHeader);
						for (String key : ChatFormatRegistry.chatFormats.keySet()) {
							final String chatType = ChatTextUtil.translateFor(sender, "&8&l[&2&l+&8&l]&r " + key);
							sender.sendMessage(chatType); }
							// Returning null hands completion back to Bukkit's default behaviour
							// instead of offering suggestions from here.
							return null; } }
					else {
						final String tabNeedHelp = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r Do you need command help? type &a/runechat help");
						sender.sendMessage(tabNeedHelp);
						return null; }
				// Reached when more than one argument was typed but the first is not one of the
				// switch aliases.
				final String tabNeedHelp = ChatTextUtil.translateFor(sender, "&8&l[&5RuneChat&8&l]&r Do you need command help? type &a/runechat help");
				sender.sendMessage(tabNeedHelp);
				return null; }
				// ---------------------------------
				final Player player = (Player) sender;
				// ---------------------------------
				final Location loc = player.getLocation();	
				// ---------------------------------
				final List<String> tabList = new ArrayList<String>();
					if (args.length > 1) {
					if ((args[0].equalsIgnoreCase("switch") || (args[0].equalsIgnoreCase("change")) || (args[0].equalsIgnoreCase("type")))) {
						
						final String commandSwitchHeader = ChatTextUtil.translateFor(sender, "&7---==[ &cChatType List &7]==---");
						sender.sendMessage(commandSwitchHeader);
						for (String key : ChatFormatRegistry.chatFormats.keySet()) {

							// Every chatFormats key must also exist in chatRadii and chatCosts; a
							// missing entry unboxes null and throws NullPointerException.
							final double radius = ChatFormatRegistry.chatRadii.get(key);
							final double cost = ChatFormatRegistry.chatCosts.get(key);
							final String permission = ChatFormatRegistry.chatPermissions.get(key);
							
							final String textRadius = ChatTextUtil.formatRadius(radius);
							
							String chatType = "";
							
							// The pieces joined by || form one string handed to
							// PlayerFeedback.sendJsonMessage: the label, a ttp: part with the
							// details, and a cmd: part carrying /runechat switch with this key.
							chatType += "&8&l[&2&l+&8&l]&r";
							chatType += "||ttp: &7[ &6" + key + " &7]&r";
							chatType += "\nRadius: &a" + textRadius + "&r";
							
							if (!permission.isEmpty()) {

								chatType += "\nPermission: &a" + permission + "&r"; }
							
							// Cost is shown only when the economy is on and the cost is positive,
							// so a cost of 0 stays hidden.
							if (Config.economyEnabled && cost > 0) {
							
								chatType += "\nCost: &e" + cost + "&r"; }
							
								chatType += "\n"
											+"\n&cClick to get this chat type||cmd: /runechat switch " + key + "|| " + key;

								// The added entries are all empty strings, so the returned list
								// holds no usable completion text while the messages list the
								// types.
								tabList.add("");
								PlayerFeedback.sendJsonMessage(player, chatType); }
								PlayerFeedback.playSound(player, loc, SoundEffect.GHAST_CHARGE, 1.0f, 1.0f);
								return tabList; }
						else { 
							PlayerFeedback.playSound(player, loc, SoundEffect.GHAST_DEATH, 1.0f, 1.0f); 
							// Any other first argument followed by more arguments yields a single
							// empty entry and a failure sound.
							tabList.add(""); } }
				else {
					tabList.add("help");
					tabList.add("switch");
						if (player.hasPermission("runechat.admin")){ tabList.add("reload"); }
					PlayerFeedback.playSound(player, loc, SoundEffect.WOOD_CLICK, 1.0f, 1.0f); }
				return tabList; 
			}
	}
