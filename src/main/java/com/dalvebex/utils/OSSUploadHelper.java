package com.dalvebex.utils;

import android.util.Log;

import com.dalvebex.network.Constant;

import java.io.File;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Object storage upload. The files go to the app's own server: the bytes of the local file are
 * sent as the body of an HTTP PUT to Constant.URL_HEAD + "oss/" + objectKey, and that same URL is
 * where the object can be read back. Blocking, so callers run it on a worker thread.
 */
public class OSSUploadHelper {

    private static final String TAG = "OSSUploadHelper";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Uploads the file at localPath under objectKey (for example "face/2024-01-01/1...jpg").
     *
     * @return the URL of the stored object, or "" when the file is missing or the upload failed
     */
    public static String upload(String objectKey, String localPath) {
        File file = localPath == null ? null : new File(localPath);
        if (objectKey == null || objectKey.isEmpty() || file == null || !file.isFile()) {
            Log.e(TAG, "nothing to upload: " + objectKey + " <- " + localPath);
            return "";
        }
        HttpUrl base = HttpUrl.parse(Constant.URL_HEAD + "oss/");
        if (base == null) {
            Log.e(TAG, "bad server address: " + Constant.URL_HEAD);
            return "";
        }
        String key = objectKey.startsWith("/") ? objectKey.substring(1) : objectKey;
        HttpUrl url = base.newBuilder().addPathSegments(key).build();
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        Request request = new Request.Builder().url(url).put(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.e(TAG, "upload of " + key + " failed: HTTP " + response.code());
                return "";
            }
            return url.toString();
        } catch (Exception e) {
            Log.e(TAG, "upload of " + key + " failed", e);
            return "";
        }
    }
}
