// Stand-in for the MoPub SDK: a native ad; it hands out the texts of its static ad itself.
package com.mopub.nativeads;

public class NativeAd {
    public final String title;

    public NativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return "MoPub";
    }

    public String getCallToAction() {
        return "Open";
    }
}
