// Stand-in for the Aliyun short-video SDK: AliyunBeautifyNative, the native face-beauty engine (no member is used).
package com.aliyun.race;

public class AliyunBeautifyNative {
}
