// Stand-in for the Aliyun short-video SDK: BlurBackground of a clip (no member is used).
package com.aliyun.svideo.sdk.external.struct.effect;

public class BlurBackground {
}
