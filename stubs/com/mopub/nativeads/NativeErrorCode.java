// Stand-in for the MoPub SDK: NativeErrorCode.
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_REQUEST_URL
}
