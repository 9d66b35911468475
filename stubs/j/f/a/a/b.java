// Stand-in for Play Billing's client (BillingClientImpl, minified j.f.a.a.b). Billing is a service, so this one
// takes no payments: it is ready once the device's store service is bound (the app's inlined startConnection binds
// it), it answers product queries, and a purchase flow ends unpaid unless a test has put in a checkout that pays.
package j.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b extends BillingClient {

    /** Whether the buyer pays for a product. */
    public interface Checkout {
        boolean pay(String sku);
    }

    /** Nobody pays here; only a test puts in another checkout. */
    public static Checkout checkout = sku -> false;

    /** Paid purchases that the server has not yet credited, token to product: the server stand-in checks tokens here. */
    public static final Map<String, String> paid = new ConcurrentHashMap<>();

    /** Connection state: 0 not connected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    /** The library version the store service is told. */
    public final String b = "4.0.0";
    public final t_2 d;
    public final Context f;
    public o_2 h;
    private final Handler main = new Handler(Looper.getMainLooper());

    public b(String unused, Context context, PurchasesUpdatedListener listener) {
        f = context.getApplicationContext();
        d = new t_2(f, listener);
    }

    /** isReady() */
    @Override
    public boolean a() {
        return a_4 == 2;
    }

    /** The result of a request that could not be started. */
    public e c() {
        return p_2.j;
    }

    /** Runs a request off the main thread; past timeout ms it is cancelled and onTimeout runs instead. */
    public Future<?> e(Callable<?> request, long timeout, Runnable onTimeout) {
        FutureTask<?> future = new FutureTask<>(request);
        new Thread(future).start();
        main.postDelayed(() -> {
            if (future.cancel(true)) onTimeout.run();
        }, timeout);
        return future;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        BillingResult result = a() ? p_2.i : p_2.j;
        main.post(() -> listener.onSkuDetailsResponse(result, result == p_2.i ? details : null));
    }

    /** The store's purchase flow; its outcome comes back as the store's broadcast (s_2). */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!a()) return p_2.j;
        String sku = params.skuDetails.getSku();
        Intent outcome = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(f.getPackageName());
        if (checkout.pay(sku)) {
            String token = UUID.randomUUID().toString();
            paid.put(token, sku);
            outcome.putExtra("sku", sku).putExtra("token", token);
        } else {
            outcome.putExtra("RESPONSE_CODE", p_2.b.getResponseCode());
        }
        f.sendBroadcast(outcome);
        return p_2.i;
    }
}
