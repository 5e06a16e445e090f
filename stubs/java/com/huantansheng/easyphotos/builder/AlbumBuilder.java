// Stand-in for the EasyPhotos library (com.huantansheng.easyphotos): the album request being built;
// start(requestCode) opens EasyPhotosActivity for a result.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity activity;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** Authority of the app's FileProvider, used for camera shots (kept for the request). */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class);
        if (fileProviderAuthority != null) {
            intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
