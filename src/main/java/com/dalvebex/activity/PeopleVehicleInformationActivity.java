/*
 * Hosts two fragments for one record behind a two-tab header and swaps between them inside
 * R.id.frameLayout. initView registers for EventBus events, reads the "hdId" extra and requests
 * camera and storage permissions. Only when they are granted does getDetail build both fragments
 * and select the first tab. checkRadio restyles the header and passes the chosen fragment to
 * switchFragment, which keeps the visible one in the fragment field. A bus event whose message is
 * "2" moves to the second tab, and onDestroy ends the subscription.
 */
package com.dalvebex.activity;

import android.Manifest;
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

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.fragment.BaseFragment;
import com.dalvebex.fragment.PeopleVehicleInformationCertificatesFragment;
import com.dalvebex.fragment.PeopleVehicleInformationPeopleFragment;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.PeopleVehicleInformationPeopleFragmentEventbus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleVehicleInformationActivity extends BaseActivity {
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
     * Holds the "hdId" extra from the launching intent, or null if it is absent, and is handed on
     * unchanged to both fragments.
     */
    private String hdId;
    ProgressDialog progressDialog;
    /**
     * The fragment currently visible in the container, or null before the first switch;
     * switchFragment both reads and updates it.
     */
    private Fragment fragment;

    /**
     * Index 0 belongs to the first tab and index 1 to the second, matching the order getDetail
     * adds them. It stays empty until permissions are granted.
     */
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
        return R.layout.activity_people_vehicle_information;
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(context);
        EventBus.getDefault().register(this);
        hdId = getIntent().getStringExtra("hdId");

        // If permissions are denied the list stays empty, so tab taps recolor the header but
        // getFragment returns null and switchFragment shows nothing.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        getDetail();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.initToast(context, "请允许app访问相机，存储和定位");
                    }

                });

    }

    private void getDetail() {
        // One Bundle is shared by both newInstance calls, so both receive the same id under
        // "hd_id".
        Bundle bundle = new Bundle();
        bundle.putString("hd_id", hdId);
        fragments.add(PeopleVehicleInformationPeopleFragment.newInstance(bundle));
        fragments.add(PeopleVehicleInformationCertificatesFragment.newInstance(bundle));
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
     * Only ids 0 and 1 are styled. The selected label gets #2867CE and the other #B0AFB2. The same
     * id is then used as the list index.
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
        // The current field is passed as from, so the previous fragment is hidden rather than
        // removed and keeps its state.
        Fragment f = getFragment(checkedId);
        switchFragment(fragment, f);
    }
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
        // Reselecting the visible tab does nothing. For example, from the start checkRadio(0) adds
        // index 0, checkRadio(1) hides it and adds index 1, and checkRadio(0) again hides index 1
        // and shows index 0 without re-adding it.
        if (fragment != to) {
            fragment = to;
            if (to != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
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
        // Balances the register call in initView, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps checkRadio's view and fragment changes on the UI thread, whichever
     * thread posted the event; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAcceptanceOfHiddenDangersDetailsEventbus(PeopleVehicleInformationPeopleFragmentEventbus event) {
        if(event.getMessge().equals("2"))
        {
            checkRadio(1);
        }

    }
}
