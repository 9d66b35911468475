/*
 * Reacts to the result of a call typed with Wrappers.Single<Balance> for one Purchase. Both b and
 * a first call loadingDialog.a(). When response.b() is true, b then places the purchase token in a
 * j.f.a.a.f_2 object and hands it, with PurchaseConsumedListener.INSTANCE, to the fragment's
 * billing client. Otherwise b shows toast_purchase_failed if the fragment is still added.
 */
package app.ui.listeners2;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Balance;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.WalletFragment;

import java.util.concurrent.Future;

public class PurchaseCallback implements u.f_2<Wrappers.Single<Balance>> {
    public final WalletFragment fragment;
    public final j.z.a.e loadingDialog;
    public final Purchase purchase;

    public PurchaseCallback(WalletFragment fragment, j.z.a.e loadingDialog, Purchase purchase) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.purchase = purchase;
    }

    @Override
    public void b(u.d<Wrappers.Single<Balance>> call, u.a0<Wrappers.Single<Balance>> response) {
        if (response != null) {
            response.a();
        }
        loadingDialog.a();
        if (response != null && response.b()) {
            String token = purchase.a();
            // A null token stops with IllegalArgumentException before any billing object is built.
            if (token == null)
                throw new IllegalArgumentException("Purchase token must be set");
            // Consume the verified purchase
            j.f.a.a.f_2 _token = new j.f.a.a.f_2();
            _token.a = token;
            j.f.a.a.a billingClient = fragment.billingClient;
            PurchaseConsumedListener listener = PurchaseConsumedListener.INSTANCE;
            j.f.a.a.b _billingClient = (j.f.a.a.b) billingClient;
            // When _billingClient.a() is false, no request is submitted. When it is true, e(...)
            // receives both listener objects and a 30000 ms value, and a null result leads to c().
            if (!_billingClient.a()) {
                j.f.a.a.e result = j.f.a.a.p_2.j;
            } else if ((Future) _billingClient.e(new j.f.a.a.v(_billingClient, _token, listener), 30000L, new j.f.a.a.w(listener, _token)) == null) {
                _billingClient.c();
            }
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.toast_purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(u.d<Wrappers.Single<Balance>> call, Throwable throwable) {
        // Repeats only the first step of b, with no toast and no billing call.
        loadingDialog.a();
    }
}
