package com.dalvebex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dalvebex.utils.Utils;

/**
 * Base of the screens used after login. onCreate sets the layout from getLayoutId(), binds the
 * ButterKnife fields and clicks, then calls initView(); the bindings last as long as the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.clearFastClick();
        if (!setTitleBar()) {
            drawBehindStatusBar(getWindow());
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /** The layout resource of this screen. */
    public abstract int getLayoutId();

    /** Runs once the layout is set and bound. */
    public abstract void initView();

    /**
     * True (the default) keeps the normal status bar above the screen's own title bar. False lets
     * the layout run under a transparent status bar; such layouts pad themselves with a
     * StatusBarHeightView.
     */
    protected boolean setTitleBar() {
        return true;
    }

    /** Makes the status bar transparent and lays the content out underneath it. */
    static void drawBehindStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
