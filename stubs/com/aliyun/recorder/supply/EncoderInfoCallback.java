// Stand-in for the Aliyun short-video SDK: EncoderInfoCallback (no member is used).
package com.aliyun.recorder.supply;

public interface EncoderInfoCallback {
}
