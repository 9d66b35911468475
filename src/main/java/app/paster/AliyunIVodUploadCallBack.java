package app.paster;

/**
 * What a VodUploadWrapper reports to its caller.
 */
public interface AliyunIVodUploadCallBack {
    void onUploadTokenExpired();
}
