/*
 * Supplies the main tabs. Titles come from the main_tab_title string array, and the page count is
 * that array's length. getItem builds NavigationFragment for position 0 and
 * XinFangComplainFragment for position 1.
 */
package com.sytebex.www.yangguangxinfang.taizhou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.NavigationFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangComplainFragment;

/**
 * 主页的ViewPager：首页导航和信访投诉
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    /** tab的标题 */
    private String[] mTitle;

    public MainViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mTitle = context.getResources().getStringArray(R.array.main_tab_title);
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null, so main_tab_title must not hold more than
        // two entries. FragmentPagerAdapter calls this only when it has no fragment stored for the
        // position.
        Fragment fragment = null;
        switch (position) {
            /**首页*/
            case 0:
                fragment = NavigationFragment.newInstance(position);
                break;
            /**信访投诉*/
            case 1:
                fragment = XinFangComplainFragment.newInstance(position);
                break;
        }
        return fragment;
    }
}
