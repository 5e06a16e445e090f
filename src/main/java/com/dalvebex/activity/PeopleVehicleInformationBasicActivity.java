/*
 * Works like PeopleVehicleInformationActivity but with no permission request. initView registers
 * for EventBus events, reads the "ci_id" extra and calls getDetail at once. getDetail adds
 * PeopleVehicleInformationBasicFragment at index 0 and
 * PeopleVehicleInformationBasicCertificatesFragment at index 1, then selects tab 0. checkRadio
 * restyles the header, and switchFragment hides the current fragment and adds or shows the next
 * one, recording it in the fragment field. A PeopleVehicleInformationBasicFragmentEventbus message
 * of "2" selects the second tab, and onDestroy unregisters from the bus.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;
import com.dalvebex.fragment.BaseFragment;
import com.dalvebex.fragment.PeopleVehicleInformationBasicCertificatesFragment;
import com.dalvebex.fragment.PeopleVehicleInformationBasicFragment;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.PeopleVehicleInformationBasicFragmentEventbus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleVehicleInformationBasicActivity extends BaseActivity {
    @BindView(R.id.rl_jichuziliao)
    RelativeLayout rl_jichuziliao;
    @BindView(R.id.tv_jichuziliao)
    TextView tv_jichuziliao;
    @BindView(R.id.iv_jichuziliao)
    ImageView iv_jichuziliao;
    @BindView(R.id.iv_zhanwei)
    ImageView iv_zhanwei;

    @BindView(R.id.rl_zhengjianzhaopian)
    RelativeLayout rl_zhengjianzhaopian;
    @BindView(R.id.iv_zhengjianzhaopian)
    ImageView iv_zhengjianzhaopian;
    @BindView(R.id.tv_zhengjianzhaopian)
    TextView tv_zhengjianzhaopian;
    private Context context = this;

    /**
     * Despite its name this holds the "ci_id" extra, or null if the launching intent lacks it.
     */
    private String hdId;
    ProgressDialog progressDialog;
    private Fragment fragment;

    private List<BaseFragment> fragments = new ArrayList<>();
    String addra;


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
        return R.layout.activity_people_vehicle_information_basic;
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(context);
        EventBus.getDefault().register(this);
        hdId = getIntent().getStringExtra("ci_id");

        // With no permission gate, both fragments exist and the first is shown as soon as initView
        // finishes.
        getDetail();
    }

    private void getDetail() {
        Bundle bundle = new Bundle();
        // Both fragments share this Bundle, keyed "ci_id" rather than "hd_id".
        bundle.putString("ci_id", hdId);
        fragments.add(PeopleVehicleInformationBasicFragment.newInstance(bundle));
        fragments.add(PeopleVehicleInformationBasicCertificatesFragment.newInstance(bundle));
        checkRadio(0);
    }

    @OnClick({R.id.btn_left, R.id.rl_jichuziliao, R.id.rl_zhengjianzhaopian})
    public void onViewClicked(View view) {
        Utils.pickKey(context,view);
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_jichuziliao:
                checkRadio(0);
                break;
            case R.id.rl_zhengjianzhaopian:
                checkRadio(1);
                break;
        }
    }

    /**
     * The chosen label gets #2867CE and the other #B0AFB2. The icons switch between the plain and
     * l-suffixed mipmaps.
     */
    public void checkRadio(int checkedId) {
        switch (checkedId) {
            case 0:
                iv_jichuziliao.setImageResource(R.mipmap.jichuziliaoicon);
                iv_zhengjianzhaopian.setImageResource(R.mipmap.zhengjianzhaopianicon);
                iv_zhanwei.setImageResource(R.mipmap.youjiantoulanse);
                tv_jichuziliao.setTextColor(Color.parseColor("#2867CE"));
                tv_zhengjianzhaopian.setTextColor(Color.parseColor("#B0AFB2"));
                break;
            case 1:
                iv_jichuziliao.setImageResource(R.mipmap.jichuziliaoiconl);
                iv_zhengjianzhaopian.setImageResource(R.mipmap.zhengjianzhaopianiconl);
                iv_zhanwei.setImageResource(R.mipmap.youjiantoulansel);
                tv_jichuziliao.setTextColor(Color.parseColor("#B0AFB2"));
                tv_zhengjianzhaopian.setTextColor(Color.parseColor("#2867CE"));
                break;
        }
        Fragment f = getFragment(checkedId);
        switchFragment(fragment, f);
    }
    /**
     * The empty check matters only before getDetail runs; afterwards positions 0 and 1 are both
     * present.
     */
    private Fragment getFragment(int currentPosition) {
        if(fragments==null||fragments.size()<=0)
        {
            return null;
        }
        return fragments.get(currentPosition);
    }

    /**
     * 功能：只作用于Fragment，用于隐藏切换
     */
    private void switchFragment(Fragment from, Fragment to) {
        // For example, from the start checkRadio(0) adds index 0, checkRadio(1) hides it and adds
        // index 1, and checkRadio(0) hides index 1 and shows index 0. Tapping the current tab
        // again changes nothing.
        if (fragment != to) {
            fragment = to;
            if (to != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // isAdded chooses between the first-time add and a plain show, so hidden fragments
                // keep their views and state.
                if (!to.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.add(R.id.frameLayout, to).commit();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.show(to).commit();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the activity would stay subscribed after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so checkRadio may touch views; messages other than "2" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAcceptanceOfHiddenDangersDetailsEventbus(PeopleVehicleInformationBasicFragmentEventbus event) {
        if(event.getMessge().equals("2"))
        {
            checkRadio(1);
        }

    }
}
