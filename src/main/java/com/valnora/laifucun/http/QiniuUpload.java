package com.valnora.laifucun.http;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Makes the Qiniu UploadManager that the screens send their pictures with. The system property
 * laifucun.upload_host (host:port) points the SDK at another upload server (the stand-in in
 * stubs/server); without it the SDK keeps its own default.
 */
public class QiniuUpload {

    public static UploadManager newUploadManager() {
        String host = System.getProperty("laifucun.upload_host");
        if (host == null) {
            return new UploadManager();
        }
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).build());
    }
}
