/*
 * Static on/off flags for optional integrations: two placeholder libraries, economy charging and
 * holograms. ChatListener reads the placeholder and economy flags to decide which of its steps to
 * run.
 */
package com.miromex.runechat;

public class Config {
    /*
     * Flags of the hooked plugins
     */
    public static boolean placeholderApiHooked;

    public static boolean maximvdwHooked;
    /**
     * When true, ChatListener checks and withdraws each chat type's cost through EconomyHelper
     * before sending.
     */
    public static boolean economyEnabled;

    /**
     * This flag has a public setter, but its getter is private to this class.
     */
    public static boolean holographicDisplaysHooked;

    public static final boolean isPlaceholderApiHooked() {
        return placeholderApiHooked;
    }

    public static final boolean isMaximvdwHooked() {
        return maximvdwHooked;
    }

    public static final boolean isEconomyEnabled() {
        return economyEnabled;
    }

    private static boolean isHolographicDisplaysHooked() {
        return holographicDisplaysHooked;
    }

    /**
     * Setter functions
     */
    public static final void setPlaceholderApiHooked(boolean isHooked) {
        placeholderApiHooked = isHooked;
    }

    public static final void setMaximvdwHooked(boolean isHooked) {
        maximvdwHooked = isHooked;
    }

    public static final void setEconomyEnabled(boolean isHooked) {
        economyEnabled = isHooked;
    }

    public static final void setHolographicDisplaysHooked(boolean isHooked) {
        holographicDisplaysHooked = isHooked;
    }
}
