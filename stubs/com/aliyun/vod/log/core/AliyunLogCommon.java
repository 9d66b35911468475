// Stand-in for the Aliyun VOD SDK: AliyunLogCommon, the ids its log reports share.
package com.aliyun.vod.log.core;

public final class AliyunLogCommon {
    public static String UUID;
    public static String APPLICATION_ID;
    public static String APPLICATION_NAME;
}
