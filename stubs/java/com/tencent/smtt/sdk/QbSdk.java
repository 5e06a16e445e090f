// Stand-in for the Tencent TBS (X5 web kernel) SDK's QbSdk. The web kernel of the stand-in is the
// platform WebView: initialising it needs no download and no host (the served tbssdk jar would
// contact Tencent's configuration host), and the pages' views are always ready.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    /** Told when the kernel has been set up (onCoreInitFinished) and whether its views can be made. */
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Ready);
    }

    private static volatile boolean downloadWithoutWifi;
    private static volatile TbsListener tbsListener;

    private QbSdk() {
    }

    /** Allows kernel downloads over mobile data; kept, though the platform kernel never downloads. */
    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    static TbsListener listener() {
        return tbsListener;
    }

    /**
     * Tells cb on the main thread that the core is initialised and the views are ready (true):
     * the platform WebView needs no setup.
     */
    public static void initX5Environment(Context context, final PreInitCallback cb) {
        if (cb == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onCoreInitFinished();
                cb.onViewInitFinished(true);
            }
        });
    }
}
