// Stand-in for Play Billing's broadcast manager (minified j.f.a.a.t_2): a = context, b = receiver, c = the listener it tells.
package j.f.a.a;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public class t_2 {
    public final Context a;
    public final s_2 b;
    public final PurchasesUpdatedListener c;

    public t_2(Context context, PurchasesUpdatedListener listener) {
        a = context;
        c = listener;
        b = new s_2(this);
    }
}
