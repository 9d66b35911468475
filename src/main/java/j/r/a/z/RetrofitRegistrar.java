package j.r.a.z;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.drararia.drararia.R;

import j.i0.a.ProviderRegistry;

import okhttp3.OkHttpClient;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers the Retrofit instance for the API: JSON through Gson, at the base URL of the
 * "api.base.url" system property, else of the api_base_url resource. Answers reach the callbacks on
 * the main thread.
 */
public class RetrofitRegistrar {
    private final Context context;

    public RetrofitRegistrar(Context context) {
        this.context = context;
    }

    public void register(ProviderRegistry registry) {
        registry.providers.put(Retrofit.class.getName(), services -> new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", context.getString(R.string.api_base_url)))
                .client(services.get(OkHttpClient.class))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build());
    }
}
