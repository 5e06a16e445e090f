/*
 * Test screen that starts CameraActivity and shows the image it returns. frontIdCard passes 1 and
 * backIdCard passes 2, and both results come back through onActivityResult.
 */
package com.dalvebex.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvebex.R;
import com.dalvebex.utils.zhengjianzhao.CameraActivity;

public class CeShi extends BaseActivity {

    private ImageView imageView;

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ceshi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Looked up by hand, since this class has no bound fields.
        imageView=findViewById(R.id.iv_image);
    }

    public void frontIdCard(View view) {
        CameraActivity.toCameraActivity(this, 1);
    }

    public void backIdCard(View view) {
        CameraActivity.toCameraActivity(this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // image returned from CameraActivity
        if(requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE){
            String valPath = CameraActivity.getImagePath(data);
            // A null or empty path leaves the current image unchanged.
            if(!TextUtils.isEmpty(valPath)) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(valPath));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
