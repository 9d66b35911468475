// Stand-in for the Audience Network SDK: InterstitialAdListener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
