// Stand-in for Vault's Economy service: an in-memory economy in which every player has an account
// whose balance starts at 0.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

public class Economy {
    private final Map<UUID, Double> balances = new ConcurrentHashMap<>();
    private final Map<String, Double> banks = new ConcurrentHashMap<>();

    public boolean createPlayerAccount(OfflinePlayer player) {
        return balances.putIfAbsent(player.getUniqueId(), 0D) == null;
    }

    public void createBank(String name, OfflinePlayer owner) {
        banks.putIfAbsent(name, 0D);
    }

    public boolean hasAccount(OfflinePlayer player) {
        return true;
    }

    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0D);
    }

    /**
     * Returns nothing and lets the balance go below zero; Vault's withdrawPlayer returns an
     * EconomyResponse.
     */
    public void withdrawPlayer(OfflinePlayer player, double amount) {
        balances.merge(player.getUniqueId(), -amount, Double::sum);
    }

    public void depositPlayer(OfflinePlayer player, double amount) {
        balances.merge(player.getUniqueId(), amount, Double::sum);
    }
}
