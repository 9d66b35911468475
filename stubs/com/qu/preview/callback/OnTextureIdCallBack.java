// Stand-in for the Aliyun short-video SDK's camera preview: OnTextureIdCallBack (no member is used).
package com.qu.preview.callback;

public interface OnTextureIdCallBack {
}
