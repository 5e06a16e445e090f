/*
 * Shows a single image in its ImageView. The image is read from the file path passed in the "path"
 * intent extra, and is loaded once onCreate has set the layout.
 */
package com.dalvebex.utils.paizhao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dalvebex.R;

import java.io.File;

public class PreView  extends AppCompatActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        Log.e("aaaaaaaaaaa", path);
        imageView = findViewById(R.id.imageView);

        // Glide decodes the file off the main thread and then binds the result to imageView.
        Glide.with(this).load(new File(path)).into(imageView) ;
    }
}
