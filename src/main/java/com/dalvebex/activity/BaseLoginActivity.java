package com.dalvebex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dalvebex.utils.Utils;

/**
 * Base of the screens shown before login (login and the agreement pages). It follows the same
 * pattern as BaseActivity: layout from getLayoutId(), ButterKnife binding kept for the activity's
 * life, then initView().
 */
public abstract class BaseLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.clearFastClick();
        if (!setTitleBar()) {
            BaseActivity.drawBehindStatusBar(getWindow());
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /** The layout resource of this screen. */
    public abstract int getLayoutId();

    /** Runs once the layout is set and bound. */
    public abstract void initView();

    /** True keeps the normal status bar; false lays the screen out under a transparent one. */
    protected boolean setTitleBar() {
        return true;
    }
}
