/*
 * Turns a chat format split by "||" into a JSON text component, and fills item placeholders in
 * messages. toJsonText first groups the parts into numbered segments, each a map from JsonOption
 * to a value that is already quoted. It then turns each segment into an object in an "extra" list.
 * The JSON is produced by HashMap.toString plus a regex patch, so every key and value must carry
 * its own quotes, which key and enclose supply.
 */
package com.miromex.runechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.inventory.ItemStack;

public class JsonTextBuilder {

    public static String toJsonText(String txt) {
        // cek jika mengandung format lain
        HashMap<Integer, HashMap<JsonOption, String>> full = new HashMap<Integer, HashMap<JsonOption, String>>();
        // pertama bagi txt dari textFormat dengan ||
        String[] parts = txt.split(Pattern.quote("||"));
        // Raised before each new segment, so the first segment is 1 and full.containsKey(id) stays
        // false until one exists.
        int id = 0;
        for (String part : parts) {
            // cek apakah berbentuk memiliki pengaturan tertentu misal: color: #555fff : part = "color: #555fff"
            if (part.contains(":")) {
                //{color, #555fff};
                String[] setting = part.split(":");
                // set property
                String property = setting[0];
                // setting value
                String value = "";
                // Rejoins the pieces after the key with ":", so values that contain colons survive
                // the split: "suggest: /a:b" gives " /a:b", trimmed to "/a:b". Pieces equal to the
                // key, ignoring case, are dropped as well.
                for (String text : setting) {
                    if (!text.equalsIgnoreCase(property)) {
                        if (value.isEmpty()) {
                            value += text;
                        }
                        else {
                            value += ":" + text;
                        }
                    }
                }
                value = value.trim();
                // HashMap<HoverShowText, "json text nya">
                value = enclose(value);
                JsonOption jsonOption = JsonOption.fromKey(property);
                // bukan pengaturan, atau belum ada teks untuk diatur: seluruh part adalah teks
                if (jsonOption.equals(JsonOption.TEXT) || !full.containsKey(id)) {
                    id++;
                    HashMap<JsonOption, String> optMap = new HashMap<>();
                    optMap.put(JsonOption.TEXT, enclose(part));
                    full.put(id, optMap);
                }
                else {
                    // A non-text option attaches to the latest segment, so options must follow
                    // their text; a repeated option of the same kind replaces the earlier value.
                    full.get(id).put(jsonOption, value);
                }
            }
            else {
                id++;
                HashMap<JsonOption, String> optMap = new HashMap<>();
                String value = enclose(part);
                optMap.put(JsonOption.TEXT, value);
                full.put(id, optMap);
            }
        }
        // saatnya convert ke json text disini
        List<Object> extra = new ArrayList<>();
        for (int idMap : full.keySet()) {
            HashMap<JsonOption, String> map = full.get(idMap);
            HashMap<String, Object> json = new HashMap<>();
            if (map.containsKey(JsonOption.TEXT)) {
                HashMap<String, String> clickEvent = new HashMap<String, String>();
                HashMap<String, String> hoverEvent = new HashMap<String, String>();
                // Only the first click option and the first hover option this loop meets are kept
                // per segment, with the option's own key used as the event action.
                for (JsonOption option : map.keySet()) {
                    String key = enclose(JsonOption.toKey(option));
                    String value = map.get(option);
                    //            for types
                    if (option.equals(JsonOption.TEXT) || option.equals(JsonOption.COLOR) || option
                        .equals(JsonOption.INSERTION)) {
                        json.put(key, value);
                    }
                    else if (option.equals(JsonOption.CLICK_OPEN_URL) || option
                        .equals(JsonOption.CLICK_RUN_COMMAND) || option
                        .equals(JsonOption.CLICK_SUGGEST_COMMAND)) {
                        if (clickEvent.isEmpty()) {
                            clickEvent.put(key("action"), key);
                            clickEvent.put(key("value"), value);
                        }
                    }
                    else if (option.equals(JsonOption.HOVER_SHOW_TEXT) || option
                        .equals(JsonOption.HOVER_SHOW_ACHIEVEMENT) || option
                        .equals(JsonOption.HOVER_SHOW_ITEM)) {
                        if (hoverEvent.isEmpty()) {
                            hoverEvent.put(key("action"), key);
                            hoverEvent.put(key("value"), value);
                        }
                    }
                }
                // acting clickEvent
                if (!clickEvent.isEmpty()) {
                    json.put(key("clickEvent"), clickEvent);
                }
                // acting hoverEvent
                if (!hoverEvent.isEmpty()) {
                    json.put(key("hoverEvent"), hoverEvent);
                }
                extra.add(json);
            }
        }
        HashMap<String, Object> fullJson = new HashMap<>();
        // fullJson berisi {"text": "", "extra": [...]}
        fullJson.put(key("text"), enclose(""));
        fullJson.put(key("extra"), extra);
        String json = fullJson.toString();
        // toString writes entries as key=value, so "text"="" becomes "text":""; the lookbehind
        // spares quotes escaped by enclose, so text a"=b, stored as "a\"=b", keeps its "=".
        json = json.replaceAll("(?<!\\\\)\"=", "\":");
        json = ChatTextUtil.colorize(json);
        return json;
    }

    private static String key(String key) {
        return "\"" + key + "\"";
    }

    /**
     * Backslashes are doubled before quotes are escaped; the other order would turn a"b into
     * "a\\"b" instead of "a\"b".
     */
    private static String enclose(String text) {
        return key(text.replace("\\", "\\\\").replace("\"", "\\\""));
    }

    /**
     * Replaces each "#key" with the formatted item, or "Error" for a null or air item;
     * quoteReplacement keeps "$" and "\" in the item text literal.
     */
    public static final String replaceItemPlaceholders(String message,
        HashMap<String, ItemStack> itemMap) {
        for (String key : itemMap.keySet()) {
            String holder = "#" + key;
            if (message.contains(holder)) {
                String replacement = ItemUtil.isNotAir(itemMap.get(key)) ? PlayerFeedback.ItemFormatter
                    .format(itemMap.get(key)) : "Error";
                message = message.replaceAll(holder, Matcher.quoteReplacement(replacement));
            }
        }
        return message;
    }

}
