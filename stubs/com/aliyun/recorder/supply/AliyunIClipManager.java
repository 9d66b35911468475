// Stand-in for the Aliyun short-video SDK: AliyunIClipManager, the recorded parts of a recording.
package com.aliyun.recorder.supply;

public interface AliyunIClipManager {
}
