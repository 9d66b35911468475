// Stand-in for the Aliyun short-video SDK: CanvasInfo (a project's canvas; no member is used).
package com.aliyun.svideo.sdk.external.struct;

public class CanvasInfo {
}
