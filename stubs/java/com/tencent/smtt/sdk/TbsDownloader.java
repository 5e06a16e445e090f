// Stand-in for the Tencent TBS (X5 web kernel) SDK's TbsDownloader. The stand-in's web kernel is
// the platform WebView, which every device has, so there is never a kernel to download and no
// host is asked for one (the served tbssdk jar would contact Tencent's configuration host).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TbsDownloader {

    /** Whether the kernel for devices outside mainland China is meant; both come from the platform here. */
    public static final boolean DOWNLOAD_OVERSEA_TBS = false;

    private TbsDownloader() {
    }

    /** False: the platform WebView is the kernel, already installed. */
    public static boolean needDownload(Context context, boolean oversea) {
        return false;
    }

    /**
     * Nothing to fetch: the listener registered with QbSdk hears at once (on the main thread)
     * that the download reached 100% and that download and install finished (code 0).
     */
    public static void startDownload(Context context) {
        final TbsListener listener = QbSdk.listener();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadProgress(100);
                listener.onDownloadFinish(0);
                listener.onInstallFinish(0);
            }
        });
    }
}
