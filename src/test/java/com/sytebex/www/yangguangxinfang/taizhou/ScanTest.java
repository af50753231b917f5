/*
 * Tests the scan screen, which gets a petition number either from a scanner result or from an "id"
 * extra. It shows that petition across eleven ViewPager pages and records scanned numbers in the
 * database that TouSuJiLuActivity lists. scan() answers the scan request the activity starts on
 * setup, open() starts it directly with an id, and show() selects a page and waits until the text
 * of its fragment contains a given line. Pages load asynchronously from the local portal server,
 * so every text check is preceded by a wait.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.taizhou.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.DataBaseUtil;
import com.ta.util.http.AsyncHttpClient;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanTest extends PortalTestBase {

    @Test
    public void scanRecordsTheIdAndShowsThePetitionInTabs() throws Exception {
        // Scanning stores the id; the test waits for page 0 to load before checking the stored
        // records.
        XinFangIDScanActivity activity = scan("20160001");
        show(activity, 0, "姓名：张建国");
        assertEquals(Arrays.asList("20160001"), recordedIds());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.xinfang_id_scan_tabs);
        assertEquals(11, tabs.getTabCount());
        // Index 10 is the last of the eleven tabs.
        assertEquals("复核意见", tabs.getTabAt(10).getText());
        // Appending "\n" anchors the match at the end of a line, so a line that merely starts with
        // this text but goes on does not match.
        assertTrue(pageText(activity, 0).contains("信访编号：20160001\n"));
        show(activity, 1, "承办单位：海陵区城市管理局");
        assertTrue(pageText(activity, 1).contains("承办单位：海陵区信访局\n"));
        show(activity, 2, "办理结果：\n经调查核实，海陵区城市管理局已对小区周边占道经营进行集中整治，"
                + "设置了便民疏导点，并安排专人每日巡查，现已恢复正常秩序。");
        show(activity, 3, "送达方式：当面送达");
        assertTrue(pageText(activity, 3).contains("送达人：周晓东\n"));
    }

    @Test
    public void eachWebServicePageShowsItsRow() throws Exception {
        // Opening by the "id" extra skips the scanner.
        XinFangIDScanActivity activity = open("20160001");
        show(activity, 0, "信访编号：20160001");
        // On each row, the first text is awaited and the second is then checked on the same page;
        // the rows cover pages 4 to 10.
        String[][] expected = {
            {"反映主要问题：小区周边占道经营扰民", "身份证号码：321202196503120319"},
            {"接待人员：陈立新", "调解责任单位：海陵区城东街道"},
            {"文号：海城管信〔2016〕12号", "承办人:吴海峰"},
            {"接待单位：海陵区人民政府", "承办单位：海陵区人民政府办公室"},
            {"文号：海政复查〔2016〕3号", "送达方式：邮寄送达"},
            {"接待单位：泰州市人民政府", "承办单位：泰州市信访局"},
            {"文号：泰政复核〔2016〕7号", "内容：维持复查意见,信访事项终结"}};
        for (int i = 0; i < expected.length; i++) {
            // The page index is offset by 4: i=0 checks page 4, and i=6 checks page 10, the last
            // tab.
            show(activity, 4 + i, expected[i][0]);
            assertTrue(pageText(activity, 4 + i).contains(expected[i][1] + "\n"));
        }
    }

    @Test
    public void recordsAreListedOpenedAndDeleted() throws Exception {
        // Two scans make two records, and the records screen lists the newer one first.
        show(scan("20160001"), 0, "信访编号：20160001");
        show(scan("20160002"), 0, "信访编号：20160002");
        TouSuJiLuActivity records = Robolectric.buildActivity(TouSuJiLuActivity.class).setup().get();
        ListView list = (ListView) records.findViewById(R.id.tou_su_ji_lu_list_view);
        assertEquals(Arrays.asList("信访号：20160002", "信访号：20160001"), listed(list));

        // Item 1 is the older record, 20160001, and clicking it starts the scan screen, which
        // shows that petition without scanning.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(records).getNextStartedActivity();
        assertEquals(XinFangIDScanActivity.class.getName(), opened.getComponent().getClassName());
        XinFangIDScanActivity shown = Robolectric.buildActivity(XinFangIDScanActivity.class, opened).setup().get();
        show(shown, 0, "信访编号：20160001");

        // The long-click listener is invoked directly on row 0, the newer record 20160002; it
        // deletes that record from both the list and the database.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("信访号：20160001"), listed(list));
        assertEquals(Arrays.asList("20160001"), recordedIds());

        // Scanning a number that is already stored shows a toast, still shows the petition, and
        // adds no second record.
        XinFangIDScanActivity again = scan("20160001");
        assertEquals("记录已存在", ShadowToast.getTextOfLatestToast());
        show(again, 0, "信访编号：20160001");
        assertEquals(Arrays.asList("20160001"), recordedIds());
    }

    @Test
    public void failures() throws Exception {
        // Built with no extra, the screen asks for a scan; answering RESULT_CANCELED finishes it
        // without storing anything.
        XinFangIDScanActivity cancelled = Robolectric.buildActivity(XinFangIDScanActivity.class).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(new ArrayList<String>(), recordedIds());

        XinFangIDScanActivity unknown = scan("20169999");
        // An unknown number makes the screen show a toast and finish once the server has answered.
        waitUntil(() -> unknown.isFinishing());
        assertEquals("无该信访件记录,您可以通过长按该条信访件，实现删除", ShadowToast.getTextOfLatestToast());

        // a complaint just submitted has only the basic table: the others answer a SOAP fault
        String answer = AsyncHttpClient.request(MyConstants.COMPLAIN_SUMMIT_URL,
                "visitorname=Li&idcard=321202196503120319&mobilephone=13852611234&title=t&content=c");
        // The new number is read from the first object of the JSON array the server returns.
        String xfid = new JSONArray(answer).getJSONObject(0).getString("xfid");
        XinFangIDScanActivity fresh = open(xfid);
        show(fresh, 0, "信访编号：" + xfid);
        ((ViewPager) fresh.findViewById(R.id.xinfang_id_scan_viewpager)).setCurrentItem(5);
        // Page 5 of a fresh complaint gets a failing answer, which shows as the busy-network
        // toast.
        waitUntil(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));

        // the user leaves before a page's failing request returns: its answer must not crash the app
        ActivityController<XinFangIDScanActivity> left = Robolectric.buildActivity(XinFangIDScanActivity.class, fresh.getIntent()).setup();
        // A second screen is opened with the same intent and moved to page 9, then destroyed
        // before the reply comes back.
        show(left.get(), 0, "信访编号：" + xfid);
        ((ViewPager) left.get().findViewById(R.id.xinfang_id_scan_viewpager)).setCurrentItem(9);
        left.pause().stop().destroy();
        // The wait lets the late reply arrive after destroy; any exception it raised on the main
        // looper would fail the test.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // With checkActivities(true), starting an activity that nothing resolves throws, so the
        // scan request finds no scanner; the screen then shows a toast and finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        XinFangIDScanActivity noScanner = Robolectric.buildActivity(XinFangIDScanActivity.class).setup().get();
        assertEquals("请先安装二维码扫描软件", ShadowToast.getTextOfLatestToast());
        assertTrue(noScanner.isFinishing());
    }

    /** Starts the scan screen and answers the scanner's request with that code. */
    private static XinFangIDScanActivity scan(String code) {
        XinFangIDScanActivity activity = Robolectric.buildActivity(XinFangIDScanActivity.class).setup().get();
        // The scan request is the intent started for result on setup; its action is checked, and
        // the reply carries the code in SCAN_RESULT.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return activity;
    }

    private static XinFangIDScanActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinFangIDScanActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(XinFangIDScanActivity.class, intent).setup().get();
    }

    /** Selects a page and waits until it shows that text. */
    private static void show(XinFangIDScanActivity activity, int page, String text) throws Exception {
        ((ViewPager) activity.findViewById(R.id.xinfang_id_scan_viewpager)).setCurrentItem(page);
        // The wait polls pageText until the page's fragment exists and has loaded the line.
        waitUntil(() -> pageText(activity, page).contains(text + "\n"));
    }

    /** The texts shown on a page of the pager, a line each. */
    private static String pageText(XinFangIDScanActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>"; a
        // page that has not been created yet has no fragment.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.xinfang_id_scan_viewpager + ":" + page);
        StringBuilder out = new StringBuilder();
        // An empty string is returned while the fragment or its view is missing, so show() keeps
        // polling.
        if (f != null && f.getView() != null) {
            texts(f.getView(), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view is skipped together with all of its children, so only text the user could
        // see is collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            // Rows are built from the adapter with a null convertView, so rows that are not laid
            // out are read too.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts(list.getAdapter().getView(i, null, list), out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> listed(ListView list) {
        shadowOf(list).populateItems();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must have an android.R.id.text1 text view.
            ids.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return ids;
    }

    private static List<String> recordedIds() {
        // Each call opens the record table again through DataBaseUtil and returns the ids in the
        // order selectData gives them.
        DataBaseUtil db = new DataBaseUtil();
        db.createDataBase(RuntimeEnvironment.getApplication(), RecordBean.class);
        List<String> ids = new ArrayList<>();
        for (RecordBean bean : db.selectData()) {
            ids.add(bean.getXinFangID());
        }
        return ids;
    }
}
