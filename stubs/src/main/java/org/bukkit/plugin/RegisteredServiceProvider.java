// Stand-in for Bukkit's RegisteredServiceProvider.
package org.bukkit.plugin;

/**
 * Holds only the provider; Bukkit's also gives the service, the plugin and the priority.
 */
public final class RegisteredServiceProvider<T> {
    private final T provider;

    RegisteredServiceProvider(T provider) {
        this.provider = provider;
    }

    public T getProvider() {
        return provider;
    }
}
