/*
 * Static switches read by the chat handler and the join listener: the default chat type name, and
 * whether chat logging, shared-format variation and item linking are on. ConfigLoader, a subclass,
 * writes the fields directly, and the setters offer the same from other classes.
 */
package com.miromex.runechat;

public class ChatSettings {

    public static String defaultChat;
    /**
     * When true, all recipients see the sender's format; when false, each sees the format of their
     * own chat type.
     */
    public static boolean variationEnabled;
    public static boolean itemLinkerEnabled;
    public static boolean chatLogEnabled;

    public static final String getDefaultChat() {
        return defaultChat;
    }

    public static final boolean isChatLogEnabled() {
        return chatLogEnabled;
    }

    public static final boolean isVariationEnabled() {
        return variationEnabled;
    }

    public static final boolean isItemLinkerEnabled() {
        return itemLinkerEnabled;
    }

    public static final void setDefaultChat(String text) {
        defaultChat = text;
    }

    public static final void setChatLogEnabled(boolean isEnable) {
        chatLogEnabled = isEnable;
    }

    public static final void setVariationEnabled(boolean isEnable) {
        variationEnabled = isEnable;
    }

    public static final void setItemLinkerEnabled(boolean isEnable) {
        itemLinkerEnabled = isEnable;
    }
}
