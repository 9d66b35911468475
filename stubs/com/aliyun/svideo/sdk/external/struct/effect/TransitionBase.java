// Stand-in for the Aliyun short-video SDK: TransitionBase between clips (no member is used).
package com.aliyun.svideo.sdk.external.struct.effect;

public class TransitionBase {
}
