// Stand-in for the Aliyun VOD SDK's HTTP client: BaseHttpRequestCallback, what a request reports.
package com.aliyun.vod.qupaiokhttp;

import okhttp3.Headers;

public class BaseHttpRequestCallback {
    public void onSuccess(Headers headers, Object body) {
    }

    public void onFailure(int statusCode, String error) {
    }
}
