// Stand-in for the Aliyun VOD upload SDK: VODClientException (a code and a message).
package com.alibaba.sdk.android.vod.upload.exception;

public class VODClientException extends RuntimeException {
    public final String code;

    public VODClientException(String code, String message) {
        super(message);
        this.code = code;
    }
}
