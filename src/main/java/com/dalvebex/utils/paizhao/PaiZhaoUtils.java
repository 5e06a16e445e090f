/*
 * Builds Uris for files and finds and creates a temp folder under external storage. getSDPath
 * stores its result in the static mFilePath, and saveInRoot calls it before making that folder.
 */
package com.dalvebex.utils.paizhao;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class PaiZhaoUtils {

    private static int REQ_2 = 1;
    private static String mFileName ;
    private static String mFilePath;

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            // Throwing null raises a NullPointerException, so a null context or file fails here.
            throw   null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.dalvebex.anyunbao.fileprovider", file);
            Log.e("qq", "外部存储可用...++" + uri.toString());
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }



    public static String getSDPath(Activity activity) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        // If storage is not mounted, the path cached by an earlier call is returned, or null if
        // none was ever set.
        if (sdCardExist) {
            mFilePath = Environment.getExternalStorageDirectory().getPath();
            mFilePath += "/postureTemp/";
        }

        return mFilePath;
    }

    /**
     * 判断根目录是否存在，不存在就创建
     *
     */
    public static void saveInRoot(Activity activity) {
        if (getSDPath(activity) != null) {
            String SAVE_REAL_PATH = PaiZhaoUtils.getSDPath(activity) + "/";// 保存的确切位置
            File mFeile = new File(SAVE_REAL_PATH);

            if (mFeile.mkdir()) {
                mFeile.mkdirs();
            }
        }
    }
}
