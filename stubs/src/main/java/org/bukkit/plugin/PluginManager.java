// Stand-in for Bukkit's PluginManager: loads and enables plug-ins from their plugin.yml, registers
// their commands and listeners, calls events and disables plug-ins.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final PluginLoader loader = new PluginLoader(this);
    // name of each enabled plug-in; the value is null for a plug-in that is only present by name
    private final Map<String, Object> enabled = new ConcurrentHashMap<>();
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    public boolean isPluginEnabled(String name) {
        return enabled.containsKey(name);
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.get(plugin.getDescription().getName()) == plugin;
    }

    /** Marks a plug-in that the stand-in only names (Vault, PlaceholderAPI, ...) as present and enabled. */
    public void addPresent(String name) {
        enabled.put(name, name);
    }

    /** Loads and enables every plug-in jar in the plugins folder. */
    public void loadPlugins() throws Exception {
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        // Jars load in listFiles order, with depend and softdepend ignored, and each is enabled at
        // once; Bukkit orders plug-ins by their dependencies and enables them in a later step.
        for (File jar : jars) {
            loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
        }
    }

    /** Loads the plug-in whose plugin.yml the class loader holds and enables it. */
    public JavaPlugin loadPlugin(ClassLoader classLoader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = classLoader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader)
                .getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), loader);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            commands.put(entry.getKey().toLowerCase(), command);
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) {
                    commands.put(alias.toString().toLowerCase(), command);
                }
            }
        }
        System.out.println("[Server] Enabling " + description.getName() + " v" + description.getVersion());
        enabled.put(description.getName(), plugin);
        // An exception from onEnable propagates and stops the remaining jars from loading; Bukkit
        // logs it and goes on.
        plugin.onEnable();
        return plugin;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void disablePlugin(Plugin plugin) {
        // onDisable is never called, and services stay registered; Bukkit calls onDisable and
        // unregisters them.
        if (enabled.remove(plugin.getDescription().getName(), plugin)) {
            System.out.println("[Server] Disabling " + plugin.getDescription().getName());
            server.getScheduler().cancelTasks(plugin);
            handlers.removeIf(handler -> handler.plugin == plugin);
        }
    }

    /** Every @EventHandler method of the listener, private and static ones too. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Handlers a listener inherits are missed, since only its declared methods are read;
        // Bukkit also takes inherited public ones.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, Modifier.isStatic(method.getModifiers()) ? null : listener, method,
                        annotation.priority().ordinal()));
            }
        }
        handlers.sort(Comparator.comparingInt(handler -> handler.priority));
    }

    /** Calls the handlers of the event in priority order, lowest first. */
    public <T extends Event> T callEvent(T event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    // ignoreCancelled is not checked, so a cancelled event still reaches every
                    // matching handler; Bukkit skips handlers that set it.
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.plugin.getDescription().getName());
                    e.getCause().printStackTrace(System.out);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }

    private static final class Handler {
        final Plugin plugin;
        final Object listener;
        final Method method;
        final int priority;

        Handler(Plugin plugin, Object listener, Method method, int priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
