package j.r.a.z;

import android.text.TextUtils;

import j.i0.a.a;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Provides the HTTP client the API calls go through. While a server token is stored (a login
 * saved it), every request carries it as "Authorization: Bearer token".
 */
public final class b implements a.Provider {
    public static final b a = new b();

    @Override
    public Object create(a registry) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = j.x.a.a.b.i.b.I("server_token", null);
            Request request = chain.request();
            return chain.proceed(TextUtils.isEmpty(token) ? request
                    : request.newBuilder().header("Authorization", "Bearer " + token).build());
        }).build();
    }
}
