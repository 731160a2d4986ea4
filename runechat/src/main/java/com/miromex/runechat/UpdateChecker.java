/*
 * Guards startup by comparing PluginInfo's name, version and author, case-insensitively, with
 * values in PropertyStore.properties. The keys for those values are themselves looked up in
 * Messages.messages. A failed check clears StartupLoader.enabled, prints a colourised notice to
 * standard output and asks the plugin loader to disable the plugin. getVersion always returns the
 * fixed string 2.0.
 */
package com.miromex.runechat;

//                                    UpdateChecker                                  \\
// ---------------------------------------------------------------------------------- \\
//     Compares the plugin's name, version and author with the loaded properties     \\
//     and disables the plugin when any of them does not match.                      \\
// ---------------------------------------------------------------------------------- \\
public final class UpdateChecker extends RuneChatPlugin {
	// ================================-------------------------------------- \\
	//                                  Plugin                                  //
	// ================================-------------------------------------- \\
	private final static RuneChatPlugin plugin = RuneChatPlugin.instance;
	// ==================================------------------------------------- \\
	//                                 version                                 // 
	// ================================------------------------- \\
		public static final String getVersion() { return "2.0"; }	
	// ================================-------------------------------- \\
	//                               verify()                             // 
	// ================================-------------------------------------- \\
		public static final void verify() {
		/*/ -------------------------------------------------------------- \\
		//   The first mismatch marks the plugin as disabled; a disabled    \\
		//   plugin gets the update message and is shut down.               \\
		// --------------------------------------------------------------*/
		if (!PluginInfo.pluginName.equalsIgnoreCase((String) PropertyStore.properties.get(Messages.messages.get("Property_Name")))) { 
			// A missing property yields null, and equalsIgnoreCase(null) is false, so it counts as
			// a mismatch. A non-String value throws ClassCastException from the cast.
			StartupLoader.enabled = false; }
		else if (!PluginInfo.pluginVersion.equalsIgnoreCase((String) PropertyStore.properties.get(Messages.messages.get("Property_Version")))) {
			StartupLoader.enabled = false; }
		else if (!PluginInfo.pluginAuthor.equalsIgnoreCase((String) PropertyStore.properties.get(Messages.messages.get("Property_Author")))) {
			StartupLoader.enabled = false; }
		// This tests the shared flag, not only this method's checks, so a flag that was already
		// false before verify also triggers the shutdown.
		if (!StartupLoader.enabled) {
			showUpdateMessageAndDisable(); } }
	// ================================------------------------------------------------------- \\
	//                           showUpdateMessageAndDisable()                            // 
	// ================================------------------------------------------------------- \\	
		private static void showUpdateMessageAndDisable() { 
			// The notice text comes from the property whose key is stored under Update_Out in
			// Messages.messages.
			String disable = ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + PropertyStore.properties.get(Messages.messages.get("Update_Out")));
			System.out.println(disable);
			// plugin was read from RuneChatPlugin.instance when this class was initialised, so
			// that instance must be set before verify is first called.
			plugin.getPluginLoader().disablePlugin(plugin); }
}
