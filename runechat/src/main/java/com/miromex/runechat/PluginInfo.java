/*
 * Works out plugin and server facts once, in a static initializer that runs when the class is
 * first used. It sets a legacy-version flag, parsed version info, and the plugin's name, version
 * and first author from its description.
 */
package com.miromex.runechat;

import org.bukkit.Bukkit;

/**
 * Use this class to
 * Get plugin basic info
 */
public final class PluginInfo {
    /*
     * Gets Bukkit Version
     * If Bukkit is 1.10.x
     * It will shows "1" "10" "x"
     */
    private static String prefix = "&8&l[&5RuneChat&8&l]&r ";
    public static final boolean legacyVersion;
    public static final VersionInfo versionInfo;
    public static final String pluginName;
    public static final String pluginVersion;
    private static String website;
    public static final String pluginAuthor;

    static {
        String[] sVersions = Bukkit.getVersion().split(" ");
        // Keeps the last space-separated word of the server version and strips ')'. Example: "(MC:
        // 1.10.2)" becomes "1.10.2", which splits into "1", "10" and "2" and gives "1.10", so
        // legacyVersion becomes true.
        String version = sVersions[sVersions.length-1].replace(")", "");
        String[] varray = version.replace(".", " ").split(" ");
        version = varray[0]+"."+varray[1];
        legacyVersion = version.equalsIgnoreCase("1.9") ? true : version.equalsIgnoreCase("1.10");
        versionInfo = VersionInfo.parse(VersionUtil.getNmsVersion());
        pluginName = RuneChatPlugin.getInstance().getDescription().getName().toString();
        pluginVersion = RuneChatPlugin.getInstance().getDescription().getVersion().toString();
        RuneChatPlugin.getInstance().getDescription().getWebsite();
        // get(0) needs at least one author listed in the plugin description.
        pluginAuthor = RuneChatPlugin.getInstance().getDescription().getAuthors().get(0);
    }
}
