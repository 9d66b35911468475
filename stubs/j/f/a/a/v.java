// Stand-in for Play Billing's consume request (minified j.f.a.a.v): the store takes a purchase back, so that it can
// be bought again, and says so on the main thread.
package j.f.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public class v implements Callable<Void> {
    private final b client;
    private final f_2 params;
    private final ConsumeResponseListener listener;

    public v(b client, f_2 params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.a() ? p_2.i : p_2.j;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsumeResponse(result, params.a));
        return null;
    }
}
