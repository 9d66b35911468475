/*
 * Implements AliyunIVodUpload by driving a client object of class e that is created lazily. init
 * creates or reuses the client and sets its fields. Each upload call checks the file, stores the
 * title and description under the MD5 of the path, adds a d entry to h_3 and calls g(). Pause and
 * resume move the client's f field between STARTED and PAUSED and pause or resume the a_4 task.
 * init has to run first, and again after release: the upload and refresh methods cast vodClient
 * without a null check, and release sets the maps to null.
 */
package app.paster;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.exception.VODClientException;
import com.aliyun.common.utils.MD5Util;
import com.aliyun.qupai.editor.AliyunIVodUpload;
import com.aliyun.vod.jasonparse.JSONSupportImpl;

import app.shared.common.util.StringBuilders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VodUploadWrapper implements AliyunIVodUpload {

    //key为文件路径的MD5
    public Map<String, String> titles = new HashMap<>();
    /**
     * Keyed the same way as titles, by the MD5 of the file path.
     */
    public Map<String, String> descriptions = new HashMap<>();
    /**
     * Null until the first init, and null again after release.
     */
    public j.c.a.a.b.a.b vodClient = null;

    @Override
    public int init(Context context, final AliyunIVodUploadCallBack aliyunIVodUploadCallBack) {
        // Repeated init calls reuse an existing client, and only the callback, status and settings
        // below are reset. The titles and descriptions maps are recreated only after release
        // dropped them.
        if (vodClient == null) {
            vodClient = new j.c.a.a.b.a.e(context);
        }
        if (titles == null) {
            titles = new HashMap<>();
            descriptions = new HashMap<>();
        }
        j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
        client.m = new JSONSupportImpl();
        client.g = new TokenExpiredCallback(aliyunIVodUploadCallBack);
        client.f = j.c.a.a.b.a.f.c.INIT;
        client.o = true;
        // Fields on e and j_4 are set only when those objects already exist; a null one is
        // skipped.
        j.c.a.a.b.a.h.a uploadConfig = client.e;
        if (uploadConfig != null) {
            uploadConfig.h = 1048576L;
        }
        j.c.a.a.b.a.g.n_2 uploadWorker = client.j_4;
        if (uploadWorker != null) {
            uploadWorker.b = false;
        }
        // A new object replaces l on every init, so values from an earlier init don't carry over.
        j.c.a.a.a.a clientConfig = new j.c.a.a.a.a();
        client.l = clientConfig;
        clientConfig.c = Integer.MAX_VALUE;
        clientConfig.b = 15000;
        clientConfig.a = 15000;
        return 0;
    }

    @Override
    public int uploadImageWithVod(String imagePath, String title, String desc) {
        // A missing file returns -20003005 before anything is stored or queued.
        if (!StringBuilders.fileExists(imagePath)) {
            return -20003005;
        }
        // A second upload of the same path overwrites its title and description under the same MD5
        // key.
        titles.put(MD5Util.getMD5(imagePath), title);
        descriptions.put(MD5Util.getMD5(imagePath), desc);
        j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
        j.c.a.a.b.a.h.d fileInfo = new j.c.a.a.b.a.h.d();
        fileInfo.a = imagePath;
        fileInfo.e = j.c.a.a.b.a.f.b.INIT;
        // The entry joins h_3 with status INIT, and g() runs on every upload call, not just the
        // first.
        client.h_3.add(fileInfo);
        client.g();
        return 0;
    }

    /**
     * Works the same way as uploadImageWithVod; only the path parameter's name differs.
     */
    @Override
    public int uploadVideoWithVod(String videoPath, String title, String desc) {
        if (!StringBuilders.fileExists(videoPath)) {
            return -20003005;
        }
        titles.put(MD5Util.getMD5(videoPath), title);
        descriptions.put(MD5Util.getMD5(videoPath), desc);
        j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
        j.c.a.a.b.a.h.d fileInfo = new j.c.a.a.b.a.h.d();
        fileInfo.a = videoPath;
        fileInfo.e = j.c.a.a.b.a.f.b.INIT;
        client.h_3.add(fileInfo);
        client.g();
        return 0;
    }


    /**
     * Calls the same i() as cancelUpload but also drops the client and both maps, which the next
     * init then recreates.
     */
    @Override
    public void release() {
        if (vodClient != null) {
            ((j.c.a.a.b.a.e) vodClient).i();
            vodClient = null;
        }
        titles.clear();
        descriptions.clear();
        titles = null;
        descriptions = null;
    }

    /**
     * Registered in init as the client's g field. When a() is invoked it forwards to
     * onUploadTokenExpired, and a null callback makes it do nothing.
     */
    public final class TokenExpiredCallback extends j.c.a.a.b.a.a {
        public AliyunIVodUploadCallBack callback;

        public TokenExpiredCallback(AliyunIVodUploadCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void a() {
            if (callback != null) {
                callback.onUploadTokenExpired();
            }
        }
    }

    /**
     * 刷新token
     */
    @Override
    public int refreshWithUploadAuth(String uploadAuth) {
        // A null or empty auth returns -20003001 before the client is touched.
        if (TextUtils.isEmpty(uploadAuth)){
            return -20003001;
        }
        j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
        String statusMessage = "[VODUploadClientImpl] - resumeWithAuth called status: " + client.f;
        if (TextUtils.isEmpty(uploadAuth)) {
            throw new VODClientException("MissingArgument", "The specified parameter \"uploadAuth\" cannot be null");
        }
        try {
            // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which isn't
            // caught here; only a JSONException is turned into VODClientException.
            byte[] decoded = Base64.decode(uploadAuth, Base64.DEFAULT);
            JSONObject auth = new JSONObject(new String(decoded));
            String expiration = auth.optString("Expiration");
            String expireUtcTime = auth.optString("ExpireUTCTime");
            // ExpireUTCTime wins when it is present. optString gives "" for missing keys, so with
            // neither key set the expiry passed on is "".
            String expireTime = !TextUtils.isEmpty(expireUtcTime) ? expireUtcTime : expiration;
            // Missing keys reach e(...) as empty strings rather than null.
            client.e(auth.optString("AccessKeyId"), auth.optString("AccessKeySecret"),
                    auth.optString("SecurityToken"), expireTime);
            return 0;
        } catch (JSONException e) {
            throw new VODClientException("MissingArgument", "The specified parameter \"uploadAuth\" format is error");
        }
    }

    /**
     * 取消上传
     */
    @Override
    public int cancelUpload() {
        // Calls i() but keeps the client and maps, so uploads can follow without a new init.
        if (vodClient != null){
            ((j.c.a.a.b.a.e) vodClient).i();
        }
        return 0;
    }

    /**
     * 暂停上传
     */
    @Override
    public int pauseUpload() {
        if (vodClient != null){
            j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
            StringBuilder builder;
            String suffix;
            // Only the STARTED state can be paused. In any other state a message is built and f is
            // left unchanged.
            if (j.c.a.a.b.a.f.c.STARTED != client.f) {
                builder = StringBuilders.builderOf("[VODUploadClientImpl] - status: ");
                builder.append(client.f);
                suffix = " cann't be pause!";
            } else {
                j.c.a.a.b.a.h.d current = client.c_3;
                // With no current entry in c_3, the call returns while f stays STARTED.
                if (current == null) {
                    return 0;
                }
                // The task is paused only while the current entry is UPLOADING, but f becomes
                // PAUSED in every case.
                if (current.e == j.c.a.a.b.a.f.b.UPLOADING) {
                    j.c.a.a.b.a.g.h_2 task = client.a_4;
                    if (task != null) {
                        task.pause();
                    }
                }
                client.f = j.c.a.a.b.a.f.c.PAUSED;
                builder = StringBuilders.builderOf("[VODUploadClientImpl] - pause called. status: ");
                builder.append(client.f);
                suffix = "";
            }
            builder.append(suffix).toString();
        }
        return 0;
    }

    /**
     * 恢复上传
     */
    @Override
    public int resumeUpload() {
        if (vodClient != null){
            j.c.a.a.b.a.e client = (j.c.a.a.b.a.e) vodClient;
            // Only the PAUSED state can be resumed; any other state leaves f unchanged.
            if (j.c.a.a.b.a.f.c.PAUSED != client.f) {
                StringBuilders.builderOf("[VODUploadClientImpl] - status: ").append(client.f).append(" cann't be resume!").toString();
            } else {
                client.f = j.c.a.a.b.a.f.c.STARTED;
                StringBuilders.builderOf("[VODUploadClientImpl] - resume called. status: ").append(client.f).append("").toString();
                // PAUSED or PAUSING entries resume the a_4 task. CANCELED, SUCCESS and FAIlURE
                // entries go to client.b(). Any other status, such as UPLOADING, only gets f set
                // back to STARTED.
                j.c.a.a.b.a.f.b fileStatus = client.c_3.e;
                if (fileStatus != j.c.a.a.b.a.f.b.PAUSED && fileStatus != j.c.a.a.b.a.f.b.PAUSING) {
                    if (fileStatus == j.c.a.a.b.a.f.b.CANCELED || fileStatus == j.c.a.a.b.a.f.b.SUCCESS || fileStatus == j.c.a.a.b.a.f.b.FAIlURE) {
                        client.b();
                    }
                } else {
                    j.c.a.a.b.a.g.h_2 task = client.a_4;
                    if (task != null) {
                        task.resume();
                    }
                }
            }
        }
        return 0;
    }
}
