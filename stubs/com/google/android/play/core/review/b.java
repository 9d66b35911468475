// Stand-in for Play Core's review result receiver (Play Core is not served): completes the flow's task.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import j.u.b.f.a.i.n_2;

public class b extends ResultReceiver {
    public final n_2 source;

    public b(Handler handler, n_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
