package com.dalvebex.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of an exam: one question fragment per page, in list order. The fragments are kept
 * alive, so an answered page keeps its state when the pager moves on.
 */
public class QuestionViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public QuestionViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
