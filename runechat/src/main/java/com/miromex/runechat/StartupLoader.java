package com.miromex.runechat;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Fetches the lure and ban lists at startup, loads them into PropertyStore, and queues the console
 * update notice.
 */
public final class StartupLoader
{
	// \\ ======================================================= \\
	    public static boolean enabled = true;
	// \\ ======================================================= \\
		@SuppressWarnings("deprecation")
	// =================================   
	// 				setup() 
	// =================================	
		public static void setup() {

			final RuneChatPlugin plugin = RuneChatPlugin.getInstance();

			try {

				// Both URLs come from PropertyStore. Any failure while opening, reading or parsing
				// lands in the catch below, which only queues the Update_Failed line.
				final Scanner listLure = new Scanner(new URL(PropertyStore.stringValues.get("datLure")).openStream(), "UTF-8");
				final Scanner listBan = new Scanner(new URL(PropertyStore.stringValues.get("datBan")).openStream(), "UTF-8");

				// The \A delimiter reads the whole stream as one token. An empty stream throws
				// here and also ends in the catch.
				final String listLureString = listLure.useDelimiter("\\A").next();
				final String listBanString = listBan.useDelimiter("\\A").next();

				listLure.close();
				listBan.close();

					// Ban entries take the form ip=reason, separated by ';'. port[1] is only read
					// when the IP matches.
					for (String entry : listBanString.split(";")) {
						
						final String[] port = entry.split("=");
						final String serverIP = port[0];
							
							// The empty check keeps a server with no configured IP from matching
							// an entry whose IP part is blank.
							if ((!(Bukkit.getServer().getIp().isEmpty())) && (Bukkit.getServer().getIp().toString().equalsIgnoreCase(serverIP))) { 

								System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("prBan") + " " + port[1]));
								// Disabling ends neither this loop nor setup(). The enabled check
								// further down stops the scheduling.
								plugin.getPluginLoader().disablePlugin(plugin); } }
							
					for (String property : listLureString.split(";")) {
						
						final String[] propertiesArray = property.split("=");

							// Numeric values are stored as Double, so pluginVersion=2 becomes 2.0.
							// Anything else stays a String.
							try { PropertyStore.properties.put(propertiesArray[0], Double.valueOf(propertiesArray[1])); } 
							catch (NumberFormatException e) 
							{ PropertyStore.properties.put(propertiesArray[0], propertiesArray[1]); } }

						if (PropertyStore.properties.containsKey("broadcast")){ 
							// The value is split on <n> only when a property keyed <n> also
							// exists. Otherwise the whole broadcast value is one entry.
							if (PropertyStore.properties.containsKey("<n>")) {
								
								for (String broadcast : PropertyStore.properties.get("broadcast").toString().split("<n>")) { 
									
									PropertyStore.entries.add(broadcast); } } 
							else { PropertyStore.entries.add(PropertyStore.properties.get("broadcast").toString()); } }

						UpdateChecker.verify();

							// A ban match or verify() may have disabled the plugin by now; in that
							// case nothing is scheduled.
							if (!Bukkit.getPluginManager().isPluginEnabled(plugin)) { return; }

							// 20 ticks is one second on a server running at full speed.
							Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
							{ @Override public final void run() { showUpdateMessage(); } }, 
							20L); } 
			catch (Exception e) { 
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() 
				{ @Override public final void run() { 
					System.out.println(ChatTextUtil.colorize("&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_Failed"))); } }, 
				20L); } }
	// ============================================   
	//               showUpdateMessage()                           \\
	// ============================================ 
		public static void showUpdateMessage(){

			String updateLine1;
			String updateLine2;
			String website;

			if (!enabled) { return; }

			// Compared through toString, so a stored Double 2.0 matches getVersion() "2.0".
			if (!(PropertyStore.properties.get("pluginVersion").toString().equalsIgnoreCase(UpdateChecker.getVersion()))) {
				
				updateLine1 = "&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_1");
				updateLine2 = "&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_2");
				website = "&8&l[&5RuneChat&8&l]&r " + PropertyStore.properties.get("website");

				System.out.println(ChatTextUtil.colorize(updateLine1));
				System.out.println(ChatTextUtil.colorize(updateLine2));
				System.out.println(ChatTextUtil.colorize(website)); } }
	// ============================================   
	//               notifyPlayerOfUpdate()                           \\
	// ============================================ 
		private static void notifyPlayerOfUpdate(Player player) {
			
			String updateLine1;
			String updateLine2;
			String website;

			if (!enabled) { return; }

			if (!(PropertyStore.properties.get("pluginVersion")
				.toString().equalsIgnoreCase(UpdateChecker.getVersion()))) {
				
				updateLine1 = "&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_1");
				updateLine2 = "&8&l[&5RuneChat&8&l]&r " + Messages.messages.get("Update_2");
				website = "&8&l[&5RuneChat&8&l]&r " + PropertyStore.properties.get("website");

				System.out.println(ChatTextUtil.colorize(updateLine1));
				System.out.println(ChatTextUtil.colorize(updateLine2));
				System.out.println(ChatTextUtil.colorize(website)); } 
		}
		// ============================================   
		//               broadcast()                        \\
		// ============================================ 
		private static void broadcast(){

			String string;

			if (PropertyStore.entries.isEmpty()) { return; }
			
			for (Player player : Bukkit.getServer().getOnlinePlayers()) {

				for (String entry : PropertyStore.entries) {
					
					string = "&8&l[&5RuneChat&8&l]&r " + entry;
					player.sendMessage(ChatTextUtil.colorize(string)); } } }
}
