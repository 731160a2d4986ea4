package com.miromex.runechat;

//Versi NMS yang memiliki pengirim pesan JSON
public enum VersionInfo {
    V1_8_R1, V1_8_R2, V1_8_R3, V1_9_R1, V1_9_R2, V1_10_R1;

    //Contoh: v1_10_R1 menjadi V1_10_R1, null bila versi tidak dikenal
    public static final VersionInfo parse(final String nmsVersion) {
        for (final VersionInfo version : values()) {
            // Case is ignored, so the lowercase package form matches. Null input matches nothing.
            if (version.name().equalsIgnoreCase(nmsVersion)) {
                return version;
            }
        }
        return null;
    }
}
