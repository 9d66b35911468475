// Stand-in for the Aliyun short-video SDK: AliyunIVodUpload, the editor's upload interface.
package com.aliyun.qupai.editor;

import android.content.Context;

import app.paster.AliyunIVodUploadCallBack;

public interface AliyunIVodUpload {
    int init(Context context, AliyunIVodUploadCallBack callback);
    int uploadImageWithVod(String imagePath, String title, String desc);
    int uploadVideoWithVod(String videoPath, String title, String desc);
    void release();
    int refreshWithUploadAuth(String uploadAuth);
    int cancelUpload();
    int pauseUpload();
    int resumeUpload();
}
