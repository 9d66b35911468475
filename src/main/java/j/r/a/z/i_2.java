package j.r.a.z;

import android.content.Context;

import app.api.ApiService;

import j.i0.a.a;

import retrofit2.Retrofit;

/**
 * Registers the API service, made by the registered Retrofit instance.
 */
public class i_2 {
    public i_2(Context context) {
    }

    public void a(a registry) {
        registry.b.put(ApiService.class.getName(), services -> services.get(Retrofit.class).create(ApiService.class));
    }
}
