/*
 * Shows one image full-screen in a zoomable PhotoView, loaded from the "path" intent extra;
 * tapping the image closes the screen.
 */
package com.dalvebex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalvebex.R;

public class PicPreviewActivity extends BaseActivity {

    @BindView(R.id.imgView)
    PhotoView photoView;
    private Context context = PicPreviewActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // enable turns on the view's gestures, and setMaxScale caps zoom at 2.0.
        photoView.enable();
        photoView.setMaxScale(2.0f);
        String imgPath = getIntent().getStringExtra("path");
        // Glide decodes the image to a bitmap and caches both the source data and the decoded
        // result on disk, so reopening the same path can be served from cache.
        Glide.with(context)
                .asBitmap()
                .load(imgPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView);

    }

    @OnClick({R.id.imgView})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.imgView:
                finish();
                break;
        }
    }

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }
}
