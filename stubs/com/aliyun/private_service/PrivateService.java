// Stand-in for the Aliyun video SDK: PrivateService (licence file set-up).
package com.aliyun.private_service;

import android.content.Context;

public final class PrivateService {
    public static void a(Context context, String encryptedFilePath) {
    }
}
