// Stand-in for the Aliyun short-video SDK: ActionBase, an animation action (no member is used).
package com.aliyun.svideo.sdk.external.struct.effect;

public class ActionBase {
}
