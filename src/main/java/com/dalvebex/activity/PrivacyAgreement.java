/*
 * Shows the privacy agreement page in a WebView on a BaseLoginActivity screen with a title bar,
 * and the back button closes it.
 */
package com.dalvebex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;
import com.dalvebex.network.Constant;

public class PrivacyAgreement extends BaseLoginActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // The page address is the value Constant.host gives for the default base, with the page
        // file name appended.
        webView.loadUrl(Constant.host("http://www.agreement.example/") + "yinsi.html");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }
}
