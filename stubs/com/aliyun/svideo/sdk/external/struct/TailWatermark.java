// Stand-in for the Aliyun short-video SDK: TailWatermark (a project's end watermark; no member is used).
package com.aliyun.svideo.sdk.external.struct;

public class TailWatermark {
}
