package com.miromex.runechat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;

public final class EconomyHelper {
    /**
     * Read once when the class is first used, so HookManager must already hold the economy by
     * then.
     */
    private static Economy economy = HookManager.getEconomy();

    /**
     * Create account for the player
     * @param player
     */
    private static void createAccount(OfflinePlayer player) {
        economy.createPlayerAccount(player);
    }

    /**
     * Create account for bank
     * @param owner executer
     * @param bankName
     */
    private static void createBankAccount(OfflinePlayer owner, String bankName) {
        economy.createBank(bankName, owner);
    }

    /**
     * Check an account's existance
     * @param player
     * @return true if exist else false
     */
    private static boolean hasAccount(OfflinePlayer player) {
        return economy.hasAccount(player);
    }

    /**
     * Get account balance
     * @param player
     * @return balance if an account exsits else zero
     */
    public static final double getBalance(OfflinePlayer player) {
        // A missing account reads as 0 rather than creating one.
        if (hasAccount(player)) {
            return economy.getBalance(player);
        }
        return 0;
    }

    public static final void adjustBalance(OfflinePlayer player, double money) {
        // Negative money is withdrawn as a positive amount
        if (hasAccount(player)) {
            if (money < 0) {
                double amount = money * (-1);
                economy.withdrawPlayer(player, amount);
            } else {
                economy.depositPlayer(player, money);
            }
        }
    }
}
