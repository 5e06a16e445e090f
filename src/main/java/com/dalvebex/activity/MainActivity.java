package com.dalvebex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dalvebex.R;
import com.dalvebex.fragment.BaseFragment;
import com.dalvebex.fragment.HomeFragment;
import com.dalvebex.fragment.MineFragment;
import com.dalvebex.service.PushMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * The task root after login: two tabs, 首页 (HomeFragment) and 我的 (MineFragment), shown in
 * frameLayout. A tab is added on its first visit and only hidden/shown after that, so both keep
 * their state; each fragment refreshes its data in onHiddenChanged(false).
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    private static final String[] TAGS = {"home", "mine"};

    /**
     * The fragment now shown; null until the first tab is switched in.
     */
    private Fragment fragment;

    /**
     * Index 0 is the home tab and 1 the mine tab, matching checkRadio.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // HomeFragment polls the push client id until it gets one, so the push SDK must be
        // started before the home tab is shown. Its messages go to PushMessageService.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, PushMessageService.class);

        // After a re-creation the fragment manager has already restored both tabs; they are
        // reused instead of adding a second pair on top.
        FragmentManager fm = getSupportFragmentManager();
        BaseFragment home = (BaseFragment) fm.findFragmentByTag(TAGS[0]);
        BaseFragment mine = (BaseFragment) fm.findFragmentByTag(TAGS[1]);
        if (home != null || mine != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (home != null) {
                ft.hide(home);
            }
            if (mine != null) {
                ft.hide(mine);
            }
            ft.commitNow();
        }
        fragments.add(home != null ? home : new HomeFragment());
        fragments.add(mine != null ? mine : new MineFragment());
        checkRadio(0);
    }

    @OnClick({R.id.rb_home, R.id.rb_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                checkRadio(0);
                break;
            case R.id.rb_mine:
                checkRadio(1);
                break;
        }
    }

    /**
     * Marks tab checkedId (0 home, 1 mine) as selected (#2867CE, the other #B0AFB2) and shows its
     * fragment.
     */
    public void checkRadio(int checkedId) {
        rb_home.setChecked(checkedId == 0);
        rb_mine.setChecked(checkedId == 1);
        rb_home.setTextColor(Color.parseColor(checkedId == 0 ? "#2867CE" : "#B0AFB2"));
        rb_mine.setTextColor(Color.parseColor(checkedId == 1 ? "#2867CE" : "#B0AFB2"));
        switchFragment(fragment, fragments.get(checkedId), TAGS[checkedId]);
    }

    /**
     * 功能：只作用于Fragment，用于隐藏切换
     */
    private void switchFragment(Fragment from, Fragment to, String tag) {
        if (fragment != to) {
            fragment = to;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (from != null) {
                ft.hide(from);
            }
            if (!to.isAdded()) {
                ft.add(R.id.frameLayout, to, tag).commit();
            } else {
                ft.show(to).commit();
            }
        }
    }
}
