/*
 * Tracks device orientation and, when a callback is set, recomputes the record view's rotation and
 * applies it on each change.
 */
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
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;

        if (callback != null) {
            // The callback must be a RecordPageHolder; any other implementation fails this cast
            // with ClassCastException.
            RecordPageHolder holder = (RecordPageHolder) callback;
            holder.recordView.K = AliyunSVideoRecordView.q(holder.recordView);
            holder.recordView.n.setRotation(holder.recordView.K);
        }
    }
}
