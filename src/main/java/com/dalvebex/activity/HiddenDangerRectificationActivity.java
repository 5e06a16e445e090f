package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.HiddenDangerRectificationBean;
import com.dalvebex.fragment.BaseFragment;
import com.dalvebex.fragment.HiddenDangerRectificationAfterFragment;
import com.dalvebex.fragment.HiddenDangerRectificationBeforeFragment;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one hidden danger (extra "hdr_id"). The record is fetched once and handed as argument
 * "data" to two tabs: index 0 the report as confirmed (before), index 1 the rectification
 * evidence (after). Tabs are switched by hide/show, so the fragments stop their audio in
 * onHiddenChanged.
 */
public class HiddenDangerRectificationActivity extends BaseActivity {
    @BindView(R.id.tv_before)
    TextView tv_before;
    @BindView(R.id.tv_after)
    TextView tv_after;

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private String hdr_id;

    /**
     * The fragment now shown; null until the detail has arrived.
     */
    private Fragment fragment;

    /**
     * Empty until the detail has arrived, so tab taps before that do nothing.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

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
        return R.layout.activity_hidden_danger_rectification;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        hdr_id = getIntent().getStringExtra("hdr_id");
        getData();
    }

    /**
     * Posts hdr_id and mi_mac. On code "200" both tabs are built from data and the first is
     * shown; any other code shows the server message.
     */
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("hdr_id", hdr_id);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_HIDDENSELECT, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HiddenDangerRectificationBean bean = GsonUtil.parseJsonWithGson(response, HiddenDangerRectificationBean.class);
                if (bean.getCode().equals("200") && bean.getData() != null) {
                    // A later reply (none is asked for) would not add a second pair.
                    if (fragments.size() > 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean.getData());
                    fragments.add(HiddenDangerRectificationBeforeFragment.newInstance(bundle));
                    fragments.add(HiddenDangerRectificationAfterFragment.newInstance(bundle));
                    checkRadio(0);
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtil.initToast(context, error);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_before, R.id.tv_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_before:
                checkRadio(0);
                break;
            case R.id.tv_after:
                checkRadio(1);
                break;
        }
    }

    /**
     * Highlights tab checkedId (0 before, 1 after) and shows its fragment once the detail is in.
     */
    public void checkRadio(int checkedId) {
        tv_before.setTextColor(Color.parseColor(checkedId == 0 ? "#2867CE" : "#B0AFB2"));
        tv_after.setTextColor(Color.parseColor(checkedId == 1 ? "#2867CE" : "#B0AFB2"));
        if (fragments.size() <= checkedId) {
            return;
        }
        switchFragment(fragment, fragments.get(checkedId));
    }

    /**
     * 功能：只作用于Fragment，用于隐藏切换
     */
    private void switchFragment(Fragment from, Fragment to) {
        if (fragment != to) {
            fragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (from != null) {
                ft.hide(from);
            }
            if (!to.isAdded()) {
                ft.add(R.id.frameLayout, to).commitAllowingStateLoss();
            } else {
                ft.show(to).commitAllowingStateLoss();
            }
        }
    }
}
