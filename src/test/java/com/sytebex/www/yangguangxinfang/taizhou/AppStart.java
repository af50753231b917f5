/*
 * Boots MainActivity under Robolectric against the inherited test server. It prints the tab
 * titles, the content description of each home navigation entry, and the title and message of the
 * update prompt.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: starts the stub portal, then MainActivity under Robolectric,
 * and prints what the home screen shows.
 */
public class AppStart extends PortalTestBase {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("阳光信访 started, stub portal on port " + server.port());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_sliding_tabs);
        StringBuilder line = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            line.append(" [").append(tabs.getTabAt(i).getText()).append("]");
        }
        System.out.println(line);
        // The home entries sit two levels above the xinfang_xuzhi image. Each child is a group
        // whose first view carries the description.
        ViewGroup navigation = (ViewGroup) activity.findViewById(R.id.xinfang_xuzhi).getParent().getParent();
        line = new StringBuilder("首页:");
        for (int i = 0; i < navigation.getChildCount(); i++) {
            line.append(" [").append(((ViewGroup) navigation.getChildAt(i)).getChildAt(0).getContentDescription()).append("]");
        }
        System.out.println(line);
        // The update prompt appears only after a background reply, so the test polls until an
        // alert dialog exists before reading it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("update check: " + shadowOf(update).getTitle() + " - " + shadowOf(update).getMessage());
    }
}
