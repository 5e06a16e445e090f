/*
 * Streams an HTTP download into a temporary .part file and renames it to the final name only after
 * the whole body has arrived, so the target file never holds a partial download. get() lazily
 * builds one shared instance, and its OkHttp client (30 s connect, 60 s read timeout) serves every
 * download. download() enqueues the call and returns at once, except that a bad URL fails on the
 * caller's thread before anything is enqueued.
 */
package com.dalvebex.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file with OkHttp. The listener is called on OkHttp's worker thread:
 * onDownloading with the percentage as it goes (when the size is known), then onDownloadSuccess
 * with the saved file or onDownloadFailed.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads calling get() at once cannot each create an instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      the file to download
     * @param saveDir  the directory to save into (created when missing)
     * @param fileName the name of the saved file
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                File file = new File(dir, fileName);
                File part = new File(dir, fileName + ".part");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as 404 becomes an IOException, so it takes the same
                    // failure path as network errors.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // contentLength() is -1 when the server sends no length, and then no progress
                    // is reported.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(part)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The percentage is an integer, rounded down: after 8192 of 20000
                                // bytes, 819200 / 20000 = 40. The callback fires only when the
                                // percentage changes.
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                    // Replaces any existing file: by operator precedence this fails when an old
                    // file exists and cannot be deleted, or when the rename fails.
                    if (file.exists() && !file.delete() || !part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Removes the partial file on any failure; an earlier complete file stays in
                    // place unless it was already deleted above.
                    part.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
