package j.r.a.z;

import android.content.Context;

import app.api.ApiService;

import j.i0.a.ProviderRegistry;

import retrofit2.Retrofit;

/**
 * Registers the API service, made by the registered Retrofit instance.
 */
public class ApiServiceRegistrar {
    public ApiServiceRegistrar(Context context) {
    }

    public void register(ProviderRegistry registry) {
        registry.providers.put(ApiService.class.getName(), services -> services.get(Retrofit.class).create(ApiService.class));
    }
}
