/*
 * Intercepts each player chat message and delivers it itself. A lowest-priority handler stores the
 * raw text. A highest-priority handler then cancels the event, can log the message to the console,
 * checks the permission and cost of the sender's chat type, picks recipients by the type's radius,
 * and sends one formatted line per recipient group through PlayerFeedback.sendToPlayers. The two
 * handlers share the static lastMessages map, so the second relies on the first having run for the
 * same event. Types, formats, permissions, radii and costs come from ChatFormatRegistry; the
 * switches come from ChatSettings and Config.
 */
package com.miromex.runechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unused")
public final class ChatListener implements Listener {

    @SuppressWarnings("unused")
    private RuneChatPlugin plugin;

    @SuppressWarnings("unused")
    public ChatListener(RuneChatPlugin instance) {
    }

    // ConcurrentHashMap<Player, message>: chat events come from many threads at once
    private static final ConcurrentHashMap<Player, String> lastMessages = new ConcurrentHashMap<>();

    // We cache the raw chat message of each player
    @EventHandler(priority = EventPriority.LOWEST)
    private static void cacheMessage(AsyncPlayerChatEvent event) {
        // An event cancelled before this handler leaves the player's previous entry in place, and
        // handleChat skips that same cancelled event, so the old entry is not sent.
        if (event.isCancelled()) {
            return;
        }
        Player player = event.getPlayer();
        // There is one entry per Player, and each new message overwrites the last. Storing the
        // text at LOWEST priority captures it before listeners at higher priorities can rewrite
        // event.getMessage().
        lastMessages.put(player, event.getMessage());
    }


    // Then we start handling the events
    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.HIGHEST)
    private static void handleChat(AsyncPlayerChatEvent event) {
        // A message that any earlier listener cancelled produces no log line, no charge and no
        // broadcast.
        if (event.isCancelled()) {
            return;
        }
        // Cancelling stops the server's own broadcast. From here on, the message reaches players
        // only through sendToPlayers below, even when the sender is refused for permission or
        // money.
        event.setCancelled(true);
        Player player = event.getPlayer();
        Location playerLoc = event.getPlayer().getLocation();
        // The type was set by JoinListener on join, and the same name is the key into every
        // registry map read below.
        String chatType = ChatFormatRegistry.playerChatTypes.get(player);
        String chatPermission = ChatFormatRegistry.chatPermissions.get(chatType);
        // Radius also acts as a mode switch. Example with radius 50: a recipient in the same world
        // 49.9 blocks away gets the message, while one 50.1 blocks away does not.
        double chatRadius = ChatFormatRegistry.chatRadii.get(chatType);
        double chatCost = ChatFormatRegistry.chatCosts.get(chatType);

        // These are copied once per event, so every later check in this call sees the same switch
        // values.
        boolean isVariant = ChatSettings.variationEnabled;
        boolean isChatLog = ChatSettings.chatLogEnabled;
        boolean isItemLinker = ChatSettings.itemLinkerEnabled;

        /*
         * Chat Log will output to console
         */
        if (isChatLog) {
            HashMap<String, String> map = new HashMap<>();
            // The cached text is used instead of event.getMessage(), so the log shows what the
            // player typed before other listeners changed it.
            String rawMessage = lastMessages.get(player);
            String chatLog = "&8[&dRuneChat&8]&c %player_name%&7:&r %message%";
            // colorize runs on the template only; the player's message is substituted afterwards
            // and never passes through colorize.
            chatLog = ChatTextUtil.colorize(chatLog);

            // Use cache
            map.put("message", rawMessage);

            // Placeholders are filled in order: player placeholders, then PlaceholderAPI, then the
            // second placeholder library, then %message% last. Because the message goes in last,
            // placeholder-like text inside it is not expanded by the three earlier steps.
            chatLog = PlayerPlaceholders.replacePlayerPlaceholders(player, chatLog);

            // Hook placeholder APIs
            if (Config.placeholderApiHooked) {
                chatLog = PlaceholderAPI.setPlaceholders(player, chatLog);
            }
            if (Config.maximvdwHooked) {
                chatLog = be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, chatLog);
            }

            chatLog = ChatTextUtil.replacePlaceholders(map, chatLog);

            System.out.println(chatLog);
        }

        /*
         *  We decided the recipients based on the config
         */
        HashMap<String, List<Player>> recipients = new HashMap<>();

        /*
         * Check Permission if required
         */
        if (!chatPermission.isEmpty()) {
            // This is reached only for types with a non-empty permission, so an empty permission
            // string lets any player use the type. A refused player gets a message naming the type
            // and a sound, and nobody sees their chat line because the event is already cancelled.
            if (!player.hasPermission(chatPermission)) {
                HashMap<String, String> map = new HashMap<>();
                String permissionMessage = "&8&l[&5RuneChat&8&l]&r You dont have permission to use &7[&6%chat_type%&7]";
                permissionMessage = ChatTextUtil.colorize(permissionMessage);
                map.put("chat_type", chatType);
                permissionMessage = ChatTextUtil.replacePlaceholders(map, permissionMessage);
                player.sendMessage(permissionMessage);
                PlayerFeedback.playSound(player, playerLoc, SoundEffect.BLAZE_DEATH, 1, 1);
                return;
            }
        }

        /*
         * Take the coins if required
         */
        if (Config.economyEnabled) {
            // getBalance returns 0 for a player without an account, so any positive cost refuses
            // them, while a cost of 0 always passes.
            double balance = EconomyHelper.getBalance(player);
            // Example: a balance of 5.0 against a cost of 10.0 is refused; a balance of 10.0
            // passes and is left at 0.
            if (balance < chatCost) {
                HashMap<String, String> map = new HashMap<>();
                String moneyMessage = "&8&l[&5RuneChat&8&l]&r You dont have enough money to use &7[&6%chat_type%&7]";
                moneyMessage = ChatTextUtil.colorize(moneyMessage);
                map.put("chat_type", chatType);
                moneyMessage = ChatTextUtil.replacePlaceholders(map, moneyMessage);
                player.sendMessage(moneyMessage);
                PlayerFeedback.playSound(player, playerLoc, SoundEffect.BLAZE_DEATH, 1, 1);
                return;
            }
            // adjustBalance treats a negative amount as a withdrawal, so 10.0 becomes -10.0 and
            // takes 10.0 from the player. The charge is taken before recipients are chosen, so it
            // applies even when nobody is in range.
            double cost = chatCost * (-1);
            EconomyHelper.adjustBalance(player, cost);
        }

        // We replace " to '' and split || to | |, so the message adds no markers of its own
        String message = lastMessages.get(player).replaceAll("\"", "''").replaceAll("\\|(?=\\|)", "| ");

        // Handle chat variants in here
        if (isVariant) {
            // With variation on, every recipient goes into the sender's chat type bucket, so
            // everyone sees the sender's format.
            for (Player recipient : PlayerUtil.getOnlinePlayers()) {
                // Create the recipient list on the fly
                if (!recipients.containsKey(chatType)) {
                    // The bucket is created on the first pass, so in this branch the map ends up
                    // with a single key.
                    List<Player> listRecipient = new ArrayList<>();
                    recipients.put(chatType, listRecipient);
                }

                // Handle the chat type at the same time
                if (chatRadius == -1.0) { // world-chat
                    Location recipientLoc = recipient.getLocation();
                    // Only world equality is checked; distance plays no part for -1.0.
                    if (playerLoc.getWorld().equals(recipientLoc.getWorld())) {
                        recipients.get(chatType).add(recipient);
                    }
                } else if (chatRadius == -2.0) { // global-chat
                    // Every online player is added, whatever world they are in.
                    recipients.get(chatType).add(recipient);
                } else { // local-chat
                    Location recipientLoc = recipient.getLocation();
                    // The world check short-circuits before distance, which Bukkit will not
                    // compute between different worlds. The distance is a straight line in three
                    // dimensions, height included.
                    if (playerLoc.getWorld().equals(recipientLoc.getWorld()) && playerLoc.distance(recipientLoc) <= chatRadius) {
                        recipients.get(chatType).add(recipient);
                    }
                }
            }
        } else { // Group the recipients by their own chat type
            // Without variation, each recipient is bucketed by their own chat type, so the message
            // appears in each reader's format, but range still follows the sender's radius.
            // Example: the sender uses a type with radius 50, and a reader on "Default" 30 blocks
            // away receives it in the "Default" format.
            for (Player recipient : PlayerUtil.getOnlinePlayers()) {
                // We need to get the chat type for the players
                String recipientChatType = ChatFormatRegistry.playerChatTypes.get(recipient);
                // Create the recipient list on the fly
                if (!recipients.containsKey(recipientChatType)) {
                    List<Player> listRecipient = new ArrayList<>();
                    recipients.put(recipientChatType, listRecipient);
                }

                // Handle the chat type at the same time
                if (chatRadius == -1.0) { // world-chat
                    Location recipientLoc = recipient.getLocation();
                    if (playerLoc.getWorld().equals(recipientLoc.getWorld())) {
                        recipients.get(recipientChatType).add(recipient);
                    }
                } else if (chatRadius == -2.0) { // global-chat
                    recipients.get(recipientChatType).add(recipient);
                } else { // local-chat
                    Location recipientLoc = recipient.getLocation();
                    if (playerLoc.getWorld().equals(recipientLoc.getWorld()) && playerLoc.distance(recipientLoc) <= chatRadius) {
                        recipients.get(recipientChatType).add(recipient);
                    }
                }
            }
        }


        // Speaking time!
        for (String type : recipients.keySet()) {
            // One pass per bucket; the format and the item tags are rebuilt for each chat type
            // present.
            List<Player> listRecipient = recipients.get(type);

            // The template comes from the bucket's type, but every placeholder below is filled
            // from the sender, not from the recipients.
            String format = ChatFormatRegistry.chatFormats.get(type);

            // Here is the place where we handles the player
            format = PlayerPlaceholders.replacePlayerPlaceholders(player, format);

            // Plugin hooks
            if (Config.placeholderApiHooked) {
                format = PlaceholderAPI.setPlaceholders(player, format);
            }
            if (Config.maximvdwHooked) {
                format = be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, format);
            }

            // %message% is replaced after all placeholder passes. quoteReplacement stops '$' and
            // '\' in the player's text from being read as group references by replaceAll.
            format = format.replaceAll("%message%", Matcher.quoteReplacement(message));

            // Item linker: replace the item tags with the linked items
            if (isItemLinker) {
                HashMap<String, ItemStack> items = new HashMap<>();
                // Item tags are searched after the message is inserted, so tags typed in chat are
                // linked too. Both #hand and #mainhand resolve to the main-hand slot and end up as
                // the same #mainhand marker.
                if (format.contains("#hand") || format.contains("#mainhand")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.MAINHAND);
                    // The stack is stored even when it is air, so JsonTextBuilder gets an entry
                    // for each slot tag found.
                    items.put("mainhand", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        // A named item shows its display name; an unnamed one falls back to its
                        // material name passed through formatName.
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            // Each tag becomes "||label||item: #slot||", cut into segments at
                            // "||". This is why the message step above breaks up runs of "|" typed
                            // by the player. The #mainhand pass runs first and inserts no "#hand",
                            // so the second pass only touches the original #hand tags.
                            format = format.replaceAll("#mainhand", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #mainhand||")
                                    .replaceAll("#hand", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #mainhand||");
                        } else {
                            format = format.replaceAll("#mainhand", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #mainhand||")
                                    .replaceAll("#hand", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #mainhand||");
                        }
                    } else {
                        // An empty slot still gets a marker, labelled Empty.
                        format = format.replaceAll("#mainhand", "||&7[&cEmpty&7]&r||item: #mainhand||")
                                .replaceAll("#hand", "||&7[&cEmpty&7]&r||item: #mainhand||");
                    }
                }
                // Each remaining slot repeats the same pattern, keyed in items by the tag name
                // without '#'.
                if (format.contains("#offhand")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.OFFHAND);
                    items.put("offhand", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            format = format.replaceAll("#offhand", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #offhand||");
                        } else {
                            format = format.replaceAll("#offhand", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #offhand||");
                        }
                    } else {
                        format = format.replaceAll("#offhand", "||&7[&cEmpty&7]&r||item: #offhand||");
                    }
                }
                if (format.contains("#helmet")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.HELMET);
                    items.put("helmet", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            format = format.replaceAll("#helmet", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #helmet||");
                        } else {
                            format = format.replaceAll("#helmet", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #helmet||");
                        }
                    } else {
                        format = format.replaceAll("#helmet", "||&7[&cEmpty&7]&r||item: #helmet||");
                    }
                }
                if (format.contains("#chestplate")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.CHESTPLATE);
                    items.put("chestplate", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            format = format.replaceAll("#chestplate", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #chestplate||");
                        } else {
                            format = format.replaceAll("#chestplate", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #chestplate||");
                        }
                    } else {
                        format = format.replaceAll("#chestplate", "||&7[&cEmpty&7]&r||item: #chestplate||");
                    }
                }
                if (format.contains("#leggings")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.LEGGINGS);
                    items.put("leggings", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            format = format.replaceAll("#leggings", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #leggings||");
                        } else {
                            format = format.replaceAll("#leggings", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #leggings||");
                        }
                    } else {
                        format = format.replaceAll("#leggings", "||&7[&cEmpty&7]&r||item: #leggings||");
                    }
                }
                if (format.contains("#boots")) {
                    ItemStack stack = EquipmentUtil.getSlotItem(player, EquipSlot.BOOTS);
                    items.put("boots", stack);
                    if (ItemUtil.isNotAir(stack)) {
                        String displayName = stack.getItemMeta().getDisplayName();
                        if (displayName != null) {
                            format = format.replaceAll("#boots", "||&7&l[&r" + Matcher.quoteReplacement(displayName) + "&7&l]&r||item: #boots||");
                        } else {
                            format = format.replaceAll("#boots", "||&7&l[&r" + ChatTextUtil.formatName(stack.getType().toString()) + "&7&l]&r||item: #boots||");
                        }
                    } else {
                        format = format.replaceAll("#boots", "||&7[&cEmpty&7]&r||item: #boots||");
                    }
                }
                // This runs only when the item linker is on; with it off, tags stay in the line as
                // literal text.
                format = JsonTextBuilder.replaceItemPlaceholders(format, items);
            }

            PlayerFeedback.sendToPlayers(listRecipient, format);
        }

        // The sender hears one confirmation sound per message, after all buckets are sent, however
        // many recipients there were.
        PlayerFeedback.playSound(player, playerLoc, SoundEffect.WOOD_CLICK, 1, 1);
    }
}
