// Stand-in for Google Mobile Ads: the ad size parcel (y0() = app-open size).
package com.google.android.gms.internal.ads;

public final class zzvs {
    public static zzvs y0() {
        return new zzvs();
    }
}
