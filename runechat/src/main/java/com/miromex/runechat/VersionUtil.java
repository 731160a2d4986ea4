/*
 * Reads server version data from Bukkit. getNmsVersion returns the fourth dot-separated part of
 * the server class's package name, or null when there are fewer parts. isLegacyVersion reduces
 * Bukkit.getVersion() to major.minor and is true only for 1.9 and 1.10.
 */
package com.miromex.runechat;

import org.bukkit.Bukkit;

public final class VersionUtil 
{
	// ==================================   
	//             getNmsVersion
	// ================================== 
	public static final String getNmsVersion() {

		try {
			// Dots become commas before splitting because split takes a regex, and a bare dot
			// would match every character.
			return Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException e) {
			return null; 
		} 
	}
	// ================================   
	private static String getRawVersion() {
		final String[] splitVersion = Bukkit.getVersion().split(" ");
		return splitVersion[splitVersion.length - 1].replace(")","");
	}
	// ================================   
	private static String getServerVersion() {
		final String[] splitVersion = Bukkit.getVersion().split(" ");
		final String rawVersion = splitVersion[splitVersion.length - 1].replace(")","");
		final String[] splitRaw = rawVersion.replace(".", " ").split(" ");
		return splitRaw[0] + "." + splitRaw[1];
	}
	// ================================
	//             isLegacyVersion                                              
	// ================================------------------------------------------------------- \\
	public static final boolean isLegacyVersion() { 
	    boolean isLegacyVersion = false;
	    final String[] splitVersion = Bukkit.getVersion().split(" ");
		final String rawVersion = splitVersion[splitVersion.length - 1].replace(")","");
		final String[] splitRaw = rawVersion.replace(".", " ").split(" ");
		// Example: a version ending in (MC: 1.10.2) gives 1.10.2, then 1.10, so the method returns
		// true. A last token without a dot throws ArrayIndexOutOfBoundsException here.
		final String serverVersion = splitRaw[0] + "." + splitRaw[1];
		// The comparison is exact apart from case, so 1.1 or 1.90 do not match.
		if (serverVersion.equalsIgnoreCase("1.9")) {
			isLegacyVersion = true;
		} else if (serverVersion.equalsIgnoreCase("1.10")) {
			isLegacyVersion = true;
		} else {
			isLegacyVersion = false;
		}
		return isLegacyVersion;
	}

}
