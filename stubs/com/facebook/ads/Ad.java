// Stand-in for the Audience Network SDK: Ad, what listeners are told about.
package com.facebook.ads;

public interface Ad {
}
