package com.miromex.runechat;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public final class Messages {

    public static HashMap<String, String> messages;

    //Instansiasi map
    static {
        messages = new HashMap<>();
    }

    //Fungsi ini digunakan untuk memuat pesan-pesan kecil
    public static void loadMessages() {
        // bundle dengan locale English
        Locale locale = new Locale("en");
        // getBundle without a locale uses the JVM default locale, so keys come from that bundle
        // while values prefer the English one. A missing base bundle throws
        // MissingResourceException.
        ResourceBundle activeBundle = ResourceBundle.getBundle("i18n.Messages", locale);
        ResourceBundle defaultBundle = ResourceBundle.getBundle("i18n.Messages");
        // The map is never cleared, so a key dropped from the bundle keeps its old value after a
        // reload.
        for (String key : defaultBundle.keySet()) {
            // cek dari properti default
            String defMessage = ChatTextUtil.colorize(defaultBundle.getString(key));
            // cek apakah properti file aktif mengandung key yang sama
            if (activeBundle.containsKey(key)) {
                // if sama
                // ambil properti key nya
                String activeMessage = ChatTextUtil.colorize(activeBundle.getString(key));
                messages.put(key, activeMessage);
            }
            else {
                // else masukkan key dari default
                messages.put(key, defMessage);
            }
        }
    }
}
