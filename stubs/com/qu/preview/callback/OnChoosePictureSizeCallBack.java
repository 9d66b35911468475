// Stand-in for the Aliyun short-video SDK's camera preview: OnChoosePictureSizeCallBack (no member is used).
package com.qu.preview.callback;

public interface OnChoosePictureSizeCallBack {
}
