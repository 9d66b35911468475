// Stand-in for the Aliyun VOD SDK: JSONSupportImpl, the upload client's JSON parser (no member is used).
package com.aliyun.vod.jasonparse;

public class JSONSupportImpl {
}
