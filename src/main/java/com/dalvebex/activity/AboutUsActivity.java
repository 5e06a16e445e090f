package com.dalvebex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;

/**
 * 关于我们: shows the application's name and installed version. No server call.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    TextView tv_app_name;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tv_app_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        String versionName = getVersionName();
        // An unknown version leaves the line empty rather than showing "V: ".
        if (!versionName.equals("")) {
            tv_version.setText(String.format("V: %s", versionName));
        }
    }

    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    private String getVersionName() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName == null ? "" : versionName;
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
