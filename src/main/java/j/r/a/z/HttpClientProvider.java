package j.r.a.z;

import android.text.TextUtils;

import j.i0.a.ProviderRegistry;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Provides the HTTP client the API calls go through. While a server token is stored (a login
 * saved it), every request carries it as "Authorization: Bearer token".
 */
public final class HttpClientProvider implements ProviderRegistry.Provider {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override
    public Object create(ProviderRegistry registry) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = j.x.a.a.b.i.Preferences.getString("server_token", null);
            Request request = chain.request();
            return chain.proceed(TextUtils.isEmpty(token) ? request
                    : request.newBuilder().header("Authorization", "Bearer " + token).build());
        }).build();
    }
}
