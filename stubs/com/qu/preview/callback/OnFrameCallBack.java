// Stand-in for the Aliyun short-video SDK's camera preview: OnFrameCallBack (no member is used).
package com.qu.preview.callback;

public interface OnFrameCallBack {
}
