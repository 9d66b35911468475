// Stand-in for the Aliyun short-video SDK: AliyunRecorderCreator, the factory of the SDK's recorder (app.recorder.RecorderInstance).
package com.aliyun.recorder;

import android.content.Context;

import app.recorder.RecorderInstance;

public final class AliyunRecorderCreator {
    public static Object getRecorderInstance(Context context) {
        return new RecorderInstance(context);
    }
}
