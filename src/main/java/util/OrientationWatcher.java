package util;

import android.content.Context;
import android.view.OrientationEventListener;

import com.aliyun.svideo.recorder.view.AliyunSVideoRecordView;

import com.video.kit.record.ui.RecordPageHolder;

public class OrientationWatcher extends OrientationEventListener {

    public interface OrientationCallback {
        // 状态改变回调
    }

    public int orientation;
    public OrientationCallback callback;

    public OrientationWatcher(Context context) {
        super(context);
    }


    @Override
    public void onOrientationChanged(int i) {
        orientation = i;

        if (callback != null) {
            // The callback must be a RecordPageHolder, or this cast throws.
            RecordPageHolder cb = (RecordPageHolder) callback;
            cb.recordView.K = AliyunSVideoRecordView.q(cb.recordView);
            cb.recordView.n.setRotation(cb.recordView.K);
        }
    }
}
