// Stand-in for Firebase Dynamic Links (not served): the link a build hands back.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
