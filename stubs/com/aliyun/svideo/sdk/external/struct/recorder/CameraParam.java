// Stand-in for the Aliyun short-video SDK: CameraParam (no member is used).
package com.aliyun.svideo.sdk.external.struct.recorder;

public class CameraParam {
}
