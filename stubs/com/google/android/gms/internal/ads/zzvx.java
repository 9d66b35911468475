// Stand-in for Google Mobile Ads: the app-open orientation parcel.
package com.google.android.gms.internal.ads;

public final class zzvx {
    public final int orientation;

    public zzvx(int orientation) {
        this.orientation = orientation;
    }
}
