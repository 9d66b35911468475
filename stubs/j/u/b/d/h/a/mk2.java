// Stand-in for Google Mobile Ads: the ad loader builder task.
package j.u.b.d.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvs;

public final class mk2 {
    private final String adUnitId;

    public mk2(hk2 clientApi, Context context, zzvs adSize, String adUnitId, ra adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean unused) {
        return new jl2(adUnitId);
    }
}
