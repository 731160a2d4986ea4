// Stand-in for Bukkit's World: a named world; the stand-in server keeps one object for each name.
package org.bukkit;

public final class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
