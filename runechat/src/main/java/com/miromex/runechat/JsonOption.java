/*
 * Maps the short markers written in chat formats to JSON chat options, and each option to the
 * action or field name it takes in the JSON text. The two directions use different words: a format
 * says "cmd" or "insert", while the JSON says "run_command" or "insertion". Any marker fromKey
 * doesn't know comes back as TEXT.
 */
package com.miromex.runechat;

//Pilihan dari teks JSON chat; penanda di format seperti ||ttp: ...|| dibaca dengan fromKey
public enum JsonOption {
    TEXT, COLOR, INSERTION, CLICK_OPEN_URL, CLICK_RUN_COMMAND, CLICK_SUGGEST_COMMAND, HOVER_SHOW_TEXT,
    HOVER_SHOW_ACHIEVEMENT, HOVER_SHOW_ITEM;

    //Penanda di format menjadi pilihan, penanda lain adalah TEXT
    public static final JsonOption fromKey(final String key) {
        // The key is trimmed and lowercased first, so " TTP " and "ttp" both give HOVER_SHOW_TEXT.
        // An unknown key returns TEXT instead of failing. A null key throws NullPointerException
        // from trim.
        switch (key.trim().toLowerCase()) {
            case "color":
                return COLOR;
            case "insert":
                return INSERTION;
            case "url":
                return CLICK_OPEN_URL;
            case "cmd":
                return CLICK_RUN_COMMAND;
            case "suggest":
                return CLICK_SUGGEST_COMMAND;
            case "ttp":
                return HOVER_SHOW_TEXT;
            case "achievement":
                return HOVER_SHOW_ACHIEVEMENT;
            case "item":
                return HOVER_SHOW_ITEM;
            default:
                return TEXT;
        }
    }

    //Nama pilihan di JSON chat
    public static final String toKey(final JsonOption option) {
        // TEXT has no case of its own and reaches the default branch, giving "text". A null option
        // makes the switch throw NullPointerException.
        switch (option) {
            case COLOR:
                return "color";
            case INSERTION:
                return "insertion";
            case CLICK_OPEN_URL:
                return "open_url";
            case CLICK_RUN_COMMAND:
                return "run_command";
            case CLICK_SUGGEST_COMMAND:
                return "suggest_command";
            case HOVER_SHOW_TEXT:
                return "show_text";
            case HOVER_SHOW_ACHIEVEMENT:
                return "show_achievement";
            case HOVER_SHOW_ITEM:
                return "show_item";
            default:
                return "text";
        }
    }
}
