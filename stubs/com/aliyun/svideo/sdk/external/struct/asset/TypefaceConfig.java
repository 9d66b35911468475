// Stand-in for the Aliyun short-video SDK: TypefaceConfig, a typeface and whether to embolden it.
package com.aliyun.svideo.sdk.external.struct.asset;

import android.graphics.Typeface;

public class TypefaceConfig {
    public Typeface typeface;
    public boolean fakeBold;

    public TypefaceConfig() {
        this(Typeface.DEFAULT);
    }

    public TypefaceConfig(Typeface typeface) {
        this.typeface = typeface;
    }
}
