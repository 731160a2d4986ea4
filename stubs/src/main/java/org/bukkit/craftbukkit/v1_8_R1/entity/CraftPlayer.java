// Stand-in for CraftBukkit v1_8_R1's CraftPlayer (see org.bukkit.craftbukkit.shared.BasePlayer).
package org.bukkit.craftbukkit.v1_8_R1.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.shared.BasePlayer;

public class CraftPlayer extends BasePlayer {
    /**
     * CraftBukkit's constructor takes a server and a player entity, not a name and location.
     */
    public CraftPlayer(Server server, String name, Location location) {
        super(server, name, location);
    }
}
