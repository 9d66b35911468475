/*
 * Builds and sends signed progress reports for a video upload. A reporter is created with a
 * Context, which fixes a persistent client id and the device type. Callers then fill in the public
 * file and progress fields, and call computeAuthInfo once authTimestamp is set. Each
 * reportProgress call copies those fields into query parameters, adds fresh signing parameters,
 * signs the sorted query with HMAC-SHA1, and issues an HTTP GET to the regional endpoint.
 */
package app.upload.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.aliyun.vod.common.utils.DateUtil;
import com.aliyun.vod.common.utils.DeviceUtils;
import com.aliyun.vod.common.utils.MD5Util;
import com.aliyun.vod.common.utils.ManifestUtils;
import com.aliyun.vod.log.core.AliyunLogCommon;
import com.aliyun.vod.qupaiokhttp.BaseHttpRequestCallback;
import com.aliyun.vod.qupaiokhttp.HttpRequest;

import app.shared.common.util.StringBuilders;
import app.media.util.AppUtils;
import app.log.registry.StringComparator;

import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;

/**
 * 对外暴露的接口：
 * 1. 上报初始化
 */
public class UploadReporter {

    public String secret = "<auth-secret>";

    public String region = null;

    /**
     * Copies the global UUID as it stands before the constructor runs; if that value is still
     * null, the constructor sets this field after loading or creating the UUID.
     */
    public String clientId = AliyunLogCommon.UUID;

    public String businessType = "UploadVideo";

    public String terminalType = "APhone";

    public String deviceModel = Build.MODEL;

    public String appVersion = "1.5.0";

    public String authTimestamp = "";

    public String authInfo = "";

    public String fileName = "";

    public Long fileSize = 0L;
    public String fileCreateTime = "";

    public String fileHash = "";

    //变量
    public Float uploadRatio = 0f;
    /**
     * Sent as the UploadId parameter; reportProgress reads this field, not its own argument, when
     * building the query.
     */
    public String uploadId = "todo";

    public Integer totalPart = 0;
    public Integer donePartsCount = 0;

    public Long partSize = 0l;
    @Deprecated
    public String uploadPoint = "todo";

    public String videoId = "";
    /**
     * Any non-empty value, this default included, is sent as UploadAddress; clear it to leave the
     * parameter out.
     */
    public String uploadAddress = "todo";

    public UploadReporter(Context context) {
        if (context != null) {
            // Application identity is written once per process into shared static state, by
            // whichever reporter is first built with a context.
            if (AliyunLogCommon.APPLICATION_ID == null) {
                AliyunLogCommon.APPLICATION_ID = context.getPackageName();
                AliyunLogCommon.APPLICATION_NAME = ManifestUtils.getAppName(context);
            }

            // The client UUID is read from private preferences first, so it survives restarts; a
            // new random UUID is stored only when none is found.
            if (AliyunLogCommon.UUID == null) {
                SharedPreferences preferences = context.getSharedPreferences("aliyun_svideo_global_info", Context.MODE_PRIVATE);
                if (preferences.contains("uuid")) {
                    AliyunLogCommon.UUID = preferences.getString("uuid", null);
                }
                if (AliyunLogCommon.UUID == null) {
                    AliyunLogCommon.UUID = AppUtils.randomUuid();
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("uuid", AliyunLogCommon.UUID);
                    // commit writes synchronously, so the UUID is persisted before the constructor
                    // returns.
                    edit.commit();
                }
                clientId = AliyunLogCommon.UUID;
            }
        }

        terminalType = DeviceUtils.isTabletDevice(context) ? "APad" : "APhone";
    }


    /**
     * Must run after authTimestamp is set and before reportProgress, which sends authInfo
     * unchanged; with the default values it hashes clientId, the secret and an empty timestamp,
     * joined by '|'.
     */
    public void computeAuthInfo() {
        authInfo = MD5Util.encryptToHexStr(clientId + "|" + secret + "|" + authTimestamp);
    }

    public final void reportProgress(String uploadId) {
        // A null or empty region falls back to the cn-hangzhou endpoint.
        String url = "https://vod." + (TextUtils.isEmpty(region) ? "cn-hangzhou" : region) + ".aliyuncs.com/";
        Map<String, String> paramMap = StringBuilders.hashMapOf(
                //公共字段
                "Action", "ReportUploadProgress",
                "Source", "AndroidSDK"
        );

        // These business fields are sent even when empty; only the signing parameters below skip
        // empty values.
        paramMap.put("ClientId", clientId);
        paramMap.put("BusinessType", businessType);
        paramMap.put("TerminalType", terminalType);
        paramMap.put("DeviceModel", deviceModel);
        paramMap.put("AppVersion", appVersion);
        paramMap.put("AuthTimestamp", authTimestamp);
        paramMap.put("AuthInfo", authInfo);
        paramMap.put("FileName", fileName);
        paramMap.put("FileSize", String.valueOf(fileSize));
        paramMap.put("FileCreateTime", fileCreateTime);
        paramMap.put("FileHash", fileHash);
        paramMap.put("UploadRatio", String.valueOf(uploadRatio));
        paramMap.put("UploadId", this.uploadId);
        paramMap.put("DonePartsCount", String.valueOf(donePartsCount));
        paramMap.put("TotalPart", String.valueOf(totalPart));
        paramMap.put("PartSize", String.valueOf(partSize));
        paramMap.put("UploadPoint", uploadPoint);

        if (!TextUtils.isEmpty(videoId)) {
            paramMap.put("VideoId", videoId);
        }

        if (!TextUtils.isEmpty(uploadAddress)) {
            paramMap.put("UploadAddress", uploadAddress);
        }


        Map<String, String> fixedSignParams = StringBuilders.hashMapOf(
                "Format", "JSON",
                "Version", "2017-03-14");
        fixedSignParams.put("SignatureMethod", "HMAC-SHA1");
        // A fresh nonce and timestamp on each call make every signature differ, even when the
        // field values are the same.
        fixedSignParams.put("SignatureNonce", AppUtils.randomUuid());
        fixedSignParams.put("SignatureVersion", "1.0");
        fixedSignParams.put("Timestamp", DateUtil.generateTimestamp());


        //对所有参数进行签名，返回给服务器
        List<String> params = new ArrayList<String>();
        for (String key : paramMap.keySet()) {
            String value = paramMap.get(key);
            params.add(AppUtils.urlEncode(key) + "=" + AppUtils.urlEncode(value));
        }
        for (String key : fixedSignParams.keySet()) {
            String value = fixedSignParams.get(key);
            if (TextUtils.isEmpty(value))
                continue;
            params.add(AppUtils.urlEncode(key) + "=" + AppUtils.urlEncode(value));
        }
        // Sorting compares whole encoded key=value strings, so the keys end up in lexicographic
        // order; for example, FileHash= comes before FileName= because 'H' sorts before 'N'.
        Collections.sort(params, new StringComparator());
        String queryString = "";
        for (int i = 0; i < params.size(); i++) {
            queryString += params.get(i);
            if (i != params.size() - 1) {
                queryString += "&";
            }
        }


        // The string to sign joins the verb, the encoded path and the query string with '&',
        // encoding the query a second time as a whole.
        String stringToSign = "POST&" + AppUtils.urlEncode("/") + "&" + AppUtils.urlEncode(queryString);
        String HMAC_SHA1_ALGORITHM = "HmacSHA1";
        String signature = "";
        try {
            // the parameter is used as the HMAC key
            String keyText = uploadId + "&";
            // getBytes uses the platform default charset for both the key and the message.
            SecretKeySpec signingKey = new SecretKeySpec(keyText.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(stringToSign.getBytes());
            //转换String
            signature = AppUtils.base64Encode(rawHmac);
        } catch (Exception e) {
            // On failure the exception is only printed; the signature stays empty and the request
            // below is still sent.
            try {
                throw new SignatureException("Failed to generate HMAC : "
                        + e.getMessage());
            } catch (SignatureException e1) {
                e1.printStackTrace();
            }
        }

        // Signature is appended after the sorted query, because it is computed over that query and
        // so cannot be part of it.
        String signedUrl = StringBuilders.concat(url, StringBuilders.builderOf("?", queryString, "&")
                .append(AppUtils.urlEncode("Signature"))
                .append("=")
                .append(AppUtils.urlEncode(signature)).toString());

        // Both callbacks only defer to the base class, so the response changes no state here.
        HttpRequest.get(signedUrl, new BaseHttpRequestCallback() {
            @Override
            public void onSuccess(Headers headers, Object o) {
                super.onSuccess(headers, o);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
            }
        });
    }
}
