// Stand-in for the Aliyun VOD SDK's HTTP client, which reports to the outside VOD service. A plain stand-in:
// it keeps each requested URL in `requests` and sends nothing.
package com.aliyun.vod.qupaiokhttp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HttpRequest {
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static void get(String url, BaseHttpRequestCallback callback) {
        requests.add(url);
    }
}
