// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): createAlbum(...).start(code)
// lets the user pick one picture with the system picker (EasyPhotosActivity) and returns, to the
// caller's onActivityResult(code), an ArrayList<Photo> under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * @param isShowCamera whether the album offers a camera button (the system picker has none)
     * @param useWidth whether photo width/height are read (not needed for a picked file)
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
