/*
 * Captures a handwritten drawing and hands it back to the caller. A confirm tap sends the board's
 * bitmap as PNG bytes through setResult, and a clear tap resets the board. Half a second after
 * destruction, portrait orientation is requested when the caller had not reported portrait.
 */
package com.dalvebex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;
import com.dalvebex.view.HandwritingBoardView;

import java.io.ByteArrayOutputStream;

public class HandWriteActivity extends BaseActivity {

    @BindView(R.id.handWrite)
    HandwritingBoardView handWrite;

    /**
     * Taken from the "fromOrientation" extra. A missing extra gives -1, which is not
     * ORIENTATION_PORTRAIT, so the portrait request still happens.
     */
    private int fromOrientation;

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        fromOrientation = getIntent().getIntExtra("fromOrientation", -1);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_clear:
                // The clear button calls redo on the board.
                handWrite.redo();
                break;
            case R.id.btn_right:
                // When the board has no bitmap, nothing is returned and the screen stays open.
                if (handWrite.getBitmap() != null) {
                    Intent intent = new Intent();
                    Bitmap bitmap = handWrite.getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // The caller receives the image as a byte array under "bitmap" in its activity
                    // result.
                    intent.putExtra("bitmap", baos.toByteArray());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The Runnable keeps a reference to this activity until it runs 500 ms after destruction.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fromOrientation != Configuration.ORIENTATION_PORTRAIT) {
                    HandWriteActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏显示
                }
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_write;
    }
}
