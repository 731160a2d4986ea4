// Stand-in for Bukkit's ServicesManager: one provider for each service class.
package org.bukkit.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServicesManager {
    private final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();

    /**
     * Takes no plugin or priority, unlike Bukkit; registering a class again replaces its earlier
     * provider.
     */
    public <T> void register(Class<T> service, T provider) {
        providers.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object provider = providers.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
    }
}
