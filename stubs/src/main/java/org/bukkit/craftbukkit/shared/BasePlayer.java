// Stand-in for CraftBukkit's CraftPlayer and NMS's EntityPlayer, shared by every version's CraftPlayer:
// a player of the stand-in server that prints and records what it receives.
package org.bukkit.craftbukkit.shared;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public abstract class BasePlayer implements Player {
    /** The NMS player connection: a chat packet sent through it reaches this player. */
    public final Connection playerConnection = new Connection();
    /** Every message received, chat JSON as its plain text. */
    public final List<String> messages = new CopyOnWriteArrayList<>();
    /** The JSON of every chat packet received. */
    public final List<String> chatJson = new CopyOnWriteArrayList<>();
    /** The name of every sound played to this player. */
    public final List<String> sounds = new CopyOnWriteArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final Server server;
    private final String name;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();

    protected BasePlayer(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public BasePlayer getHandle() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        sounds.add(sound.name());
        System.out.println("[" + name + "] sound " + sound.name());
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public String getCustomName() {
        return null;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public float getExp() {
        return 0;
    }

    @Override
    public int getExpToLevel() {
        return 7;
    }

    @Override
    public int getTotalExperience() {
        return 0;
    }

    @Override
    public int getFoodLevel() {
        return 20;
    }

    @Override
    public double getHealth() {
        return 20;
    }

    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public double getHealthScale() {
        return 20;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public PlayerInventory getEquipment() {
        return inventory;
    }

    @Override
    public boolean isDead() {
        return false;
    }

    public final class Connection {
        /** The client's side: the chat JSON is parsed and shown as its plain text. */
        public void sendPacket(ChatPacket packet) {
            String text = packet.component.plainText();
            messages.add(text);
            chatJson.add(packet.component.json.toString());
            System.out.println("[" + name + "] " + text);
            System.out.println(packet.component.json);
        }
    }
}
