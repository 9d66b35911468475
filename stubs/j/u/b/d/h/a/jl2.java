// Stand-in for Google Mobile Ads: the app-open ad loader: records each request and answers with a blank ad.
package j.u.b.d.h.a;

import com.google.android.gms.internal.ads.zzvx;

import java.util.ArrayList;
import java.util.List;

public final class jl2 {
    /** Ad unit ids of the requests made, in order. */
    public static final List<String> requests = new ArrayList<>();

    private final String adUnitId;
    private sf2 callback;

    public jl2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Q5(zzvx orientation) {
    }

    public void a2(sf2 callback) {
        this.callback = callback;
    }

    public void p5(cn2 request) {
        requests.add(adUnitId);
        callback.a.onAppOpenAdLoaded(new uf2());
    }
}
