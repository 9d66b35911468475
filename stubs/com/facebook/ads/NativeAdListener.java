// Stand-in for the Audience Network SDK: NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
