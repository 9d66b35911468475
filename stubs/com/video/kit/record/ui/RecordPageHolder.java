// Stand-in for the Aliyun short-video SDK's recorder UI: RecordPageHolder, the recorder page that follows the device's orientation.
package com.video.kit.record.ui;

import com.aliyun.svideo.recorder.view.AliyunSVideoRecordView;

import util.OrientationWatcher;

public class RecordPageHolder implements OrientationWatcher.OrientationCallback {
    public final AliyunSVideoRecordView recordView;

    public RecordPageHolder(AliyunSVideoRecordView recordView) {
        this.recordView = recordView;
    }
}
