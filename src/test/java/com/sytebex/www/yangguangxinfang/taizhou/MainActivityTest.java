/*
 * Checks that the home screen has the two tabs 首页 and 信访投诉, and that each of seven navigation
 * images starts its own screen.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends PortalTestBase {

    @Test
    public void homeShowsTabsAndEachImageOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_sliding_tabs);
        // Two titles, matching the two pages MainViewPagerAdapter can build.
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("信访投诉", tabs.getTabAt(1).getText());

        // images and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each click is checked against its own start.
        int[] images = {R.id.xinfang_xuzhi, R.id.policy_law, R.id.complain, R.id.jian_yi, R.id.query, R.id.record, R.id.er_wei_ma};
        Class<?>[] screens = {XinFangXuZhiActivity.class, PolicyLawActivity_Database.class, XinFangComplainActivity.class,
                RenMinJianYiActivity.class, QueryEvaluateActivity.class, TouSuJiLuActivity.class, XinFangIDScanActivity.class};
        for (int i = 0; i < images.length; i++) {
            activity.findViewById(images[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
