package j.i0.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared services by type. Each type has a provider, registered under the type's name;
 * the first request makes the service through its provider and later requests get the same one,
 * until another provider is registered for the type.
 */
public class ProviderRegistry {

    /**
     * Makes one service. It may ask the registry for the services it needs.
     */
    public interface Provider {
        Object create(ProviderRegistry registry);
    }

    public final Map<String, Provider> providers = new HashMap<>();

    private final Map<Provider, Object> instances = new HashMap<>();

    /**
     * The service of the given type, made on first use. A type without a provider is an error.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Provider provider = providers.get(type.getName());
        if (provider == null) {
            throw new IllegalStateException("No provider for " + type.getName());
        }
        Object instance = instances.get(provider);
        if (instance == null) {
            instance = provider.create(this);
            instances.put(provider, instance);
        }
        return (T) instance;
    }
}
