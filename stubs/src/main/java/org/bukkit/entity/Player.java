// Stand-in for Bukkit's Player: the members RuneChat calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity, CommandSender, OfflinePlayer {
    World getWorld();

    Server getServer();

    String getDisplayName();

    String getCustomName();

    int getLevel();

    float getExp();

    int getExpToLevel();

    int getTotalExperience();

    int getFoodLevel();

    double getHealthScale();

    PlayerInventory getInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
