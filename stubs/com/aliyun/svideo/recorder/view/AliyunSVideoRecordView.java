// Stand-in for the Aliyun short-video SDK: AliyunSVideoRecordView, the recorder screen's view (K its rotation, n its rotating control).
package com.aliyun.svideo.recorder.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class AliyunSVideoRecordView extends FrameLayout {
    public int K;
    public final View n;

    public AliyunSVideoRecordView(Context context) {
        super(context);
        n = new View(context);
        addView(n);
    }

    /** The display's rotation in degrees. */
    public static int q(AliyunSVideoRecordView view) {
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation() * 90;
    }
}
