/*
 * Fills the shared ChatFormatRegistry maps from chat.yml in the plugin's data folder, copying the
 * bundled chat.yml there first if it is absent. A built-in "Default" entry is stored first. Then
 * each top-level key of the file becomes an entry whose format, permission, radius, cost and
 * cooldown start at fixed defaults and are replaced by any matching sub-keys.
 */
package com.miromex.runechat;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class ChatConfigLoader {

	/**
	 * Captured once, when the class is initialised, so the plugin instance must already exist
	 * before setup is first called.
	 */
	private static final RuneChatPlugin plugin = RuneChatPlugin.getInstance();

	public static final void setup() {
		final File fileChat = new File(plugin.getDataFolder(), "chat.yml");

		if (!fileChat.exists()) {
			plugin.saveResource("chat.yml", false);
		}

		final FileConfiguration chatMenu = YamlConfiguration.loadConfiguration(fileChat);
		final String defaultFormat = ChatTextUtil
			.colorize("&a%player_name%||ttp: Click to send Message||suggest: /pm %player_name% || &7\u27a2&r %message%");

		// A top-level key named exactly "Default" in chat.yml is put later in the loop and
		// replaces this entry; this built-in entry has a 3000 ms cooldown, while file entries
		// default to 0.
		ChatFormatRegistry.chatFormats.put("Default", defaultFormat);
		ChatFormatRegistry.chatPermissions.put("Default", "");
		ChatFormatRegistry.chatRadii.put("Default", 250D);
		ChatFormatRegistry.chatCosts.put("Default", 0D);
		ChatFormatRegistry.chatCooldowns.put("Default", 3000L);

		for (String key : chatMenu.getKeys(false)) {

			final ConfigurationSection section = chatMenu.getConfigurationSection(key);

			String format = "%message%";
			String permission = "";
			double radius = 250D;
			double cost = 0D;
			long cooldown = 0L;

			// Sub-keys are matched case-insensitively and most have an alias; if both spellings
			// appear, the one the section yields later wins.
			for (String keySection : section.getKeys(false)) {

				if (keySection.equalsIgnoreCase("format")) {
					format = ChatTextUtil.colorize(section.getString(keySection));
				} else if (keySection.equalsIgnoreCase("perm") || keySection.equalsIgnoreCase("permission")) {
					permission = section.getString(keySection);
				} else if (keySection.equalsIgnoreCase("radius") || keySection.equalsIgnoreCase("range")) {
					radius = section.getDouble(keySection);
					// -1 and -2 are special radius values; anything else is kept at least 5
					if (radius != -1 && radius != -2 && radius < 5) {
						// For example, a radius of 3 becomes 5, while -1, -2 and 7 are kept as
						// read.
						radius = 5D;
					}
				} else if (keySection.equalsIgnoreCase("price") || keySection.equalsIgnoreCase("cost")) {
					cost = section.getDouble(keySection);

					if (cost < 0) {
						cost = 0D;
					}
				} else if (keySection.equalsIgnoreCase("cooldown") || keySection.equalsIgnoreCase("cd")) {
					// seconds in chat.yml, kept in milliseconds
					cooldown = (long) (section.getDouble(keySection) * 1000);

					// For example, 1.5 in the file gives 1500 here; any fraction of a millisecond
					// is dropped by the cast.
					if (cooldown < 0) {
						cooldown = 0L;
					}
				}
			}

			ChatFormatRegistry.chatFormats.put(key, format);
			ChatFormatRegistry.chatPermissions.put(key, permission);
			ChatFormatRegistry.chatRadii.put(key, radius);
			ChatFormatRegistry.chatCosts.put(key, cost);
			ChatFormatRegistry.chatCooldowns.put(key, cooldown);
		}
	}
}
