// Stand-in for the Aliyun short-video SDK: MediaType of a clip.
package com.aliyun.svideo.sdk.external.struct;

public enum MediaType {
    ANY_VIDEO_TYPE
}
