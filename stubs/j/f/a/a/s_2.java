// Stand-in for Play Billing's receiver of the store's purchase broadcasts (minified j.f.a.a.s_2): hands each outcome
// to the client's PurchasesUpdatedListener. b = registered, c = its broadcast manager.
package j.f.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class s_2 extends BroadcastReceiver {
    public boolean b;
    public final t_2 c;

    public s_2(t_2 manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 0);
        List<Purchase> purchases = code == 0 ? List.of(new Purchase(intent.getStringExtra("sku"), intent.getStringExtra("token"))) : null;
        c.c.onPurchasesUpdated(new e(code, null), purchases);
    }
}
