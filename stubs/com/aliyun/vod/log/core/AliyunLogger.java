// Stand-in for the Aliyun VOD SDK: AliyunLogger (no member is used).
package com.aliyun.vod.log.core;

public class AliyunLogger {
}
