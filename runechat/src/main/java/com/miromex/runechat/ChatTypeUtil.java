package com.miromex.runechat;

//Class ini berdasarkan mengecek tipe chat benar atau tidak
public final class ChatTypeUtil {

    //Fungsi ini digunakan untuk mengecek apakah sudah terdaftar atau tidak
    public static final boolean isChatType(final String chatType) {
        if (ChatFormatRegistry.chatFormats.isEmpty()) {
            return false;
        }
        // Matching ignores case, and a null chatType matches no key, so it returns false.
        for (final String key : ChatFormatRegistry.chatFormats.keySet()) {
            if (key.equalsIgnoreCase(chatType)) {
                return true;
            }
        }
        return false;
    }

    //Fungsi ini digunakan untuk mencari berdasarkan tipe, nilai variable key terdefinisi
    public static final String findChatType(final String chatType) {
        // Returns the key spelled as registered, not as passed in; null when nothing matches or
        // chatType is null.
        for (final String key : ChatFormatRegistry.chatFormats.keySet()) {
            if (key.equalsIgnoreCase(chatType)) {
                return key;
            }
        }
        return null;
    }

}
