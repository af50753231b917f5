/*
 * Drives the query screens against the local portal server that PortalTestBase starts for each
 * test. Each next screen is built from the intent the previous one started, so every step runs a
 * fresh activity fed the real intent. The first test follows an ID-card query through the result
 * list, a detail screen, its handling steps and an attachment download. The second covers rejected
 * input, empty and failing answers, and each kind of petition status. Replies arrive
 * asynchronously, so checks wait through waitUntil, which idles the main looper between tries.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.ta.util.http.AsyncHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class QueryTest extends PortalTestBase {
    /**
     * The server's data ties this ID card to exactly two petitions, 20160001 and 20160002, which
     * is why the list below must hold two rows.
     */
    private static final String ZHANG_ID = "321202196503120319";
    private static final String ZHANG_PHONE = "13852611234";

    @Test
    public void queryByIdCardShowsResultStepsAndDownloadsAttachment() throws Exception {
        QueryEvaluateActivity query = Robolectric.buildActivity(QueryEvaluateActivity.class).setup().get();
        // An empty petition number together with the by-ID-card button makes the query go by name
        // and ID card, with the phone alongside.
        fill(query, ZHANG_PHONE, "", "张建国", ZHANG_ID, R.id.query_evaluate_by_id_card);
        IDNumQueryResultActivity list = next(query, IDNumQueryResultActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.id_num_query_list_view);
        // populateItems lays out real child views, which the text lookup and item click below
        // need.
        shadowOf(rows).populateItems();
        assertEquals(2, rows.getCount());
        assertEquals(1, shadowOf(rows).findIndexOfItemContainingText("信访号：20160002"));
        // The row is picked by its text, not its position, so the test still holds if the server's
        // order changes; here 20160001 is index 0, since 20160002 is index 1.
        shadowOf(rows).performItemClick(shadowOf(rows).findIndexOfItemContainingText("信访号：20160001"));

        XinFangIDQueryResultActivity result = next(list, XinFangIDQueryResultActivity.class);
        assertEquals("姓名：张建国", text(result, R.id.query_result_name));
        assertEquals("信访号：20160001", text(result, R.id.query_result_xinfang_num));
        assertEquals("标题：关于小区周边占道经营的问题", text(result, R.id.query_result_title));
        assertEquals("经调查核实，海陵区城市管理局已对小区周边占道经营进行集中整治，设置了便民疏导点，并安排专人每日巡查，现已恢复正常秩序。",
                text(result, R.id.query_result_banli_result));

        // Index 1 is the second of the three steps; its text joins four labelled fields with
        // newlines.
        result.findViewById(R.id.query_result_banli_process).performClick();
        ListView steps = (ListView) next(result, BanLiProcessActivity.class).findViewById(R.id.banli_process_list_view);
        shadowOf(steps).populateItems();
        assertEquals(3, steps.getCount());
        assertEquals("转交单位：海陵区信访局\n承办单位：海陵区城市管理局\n转交时间：2016-03-03 09:10:00\n办理方式：交办",
                ((TextView) steps.getChildAt(1)).getText().toString());

        result.findViewById(R.id.query_result_banli_fujian).performClick();
        // The attachment list appears in a popup window, not a new activity, and only after a
        // request returns, so the test polls until the application's latest popup is showing.
        waitUntil(() -> popup() != null && popup().isShowing());
        ListView files = (ListView) popup().getContentView().findViewById(R.id.fujian_list_view);
        shadowOf(files).populateItems();
        assertEquals(2, files.getCount());
        assertEquals("答复意见书.txt", ((TextView) files.getChildAt(0)).getText().toString());
        assertEquals("整治情况说明.txt", ((TextView) files.getChildAt(1)).getText().toString());

        // Deleting the file first makes the content check at the end prove that this download
        // wrote it, not an earlier run.
        String path = MyConstants.FILE_PATH + "泰州手机信访/答复意见书.txt";
        File file = new File(path);
        file.delete();
        shadowOf(files).performItemClick(0);
        // A ProgressDialog must be showing right after the click and must be dismissed when the
        // download ends; only then is the toast with the full path checked.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        assertEquals("文件已下载至" + path, ShadowToast.getTextOfLatestToast());
        assertEquals("答复意见书\n张建国同志：你反映的小区周边占道经营问题已整治完毕。\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void badInputNoResultServerErrorAndEachKindOfAnswer() throws Exception {
        QueryEvaluateActivity query = Robolectric.buildActivity(QueryEvaluateActivity.class).setup().get();
        // "1385261123" has 10 digits, one fewer than the 11 in ZHANG_PHONE, so the phone check
        // rejects it before any query.
        fill(query, "1385261123", "20160001", "", "", R.id.query_evaluate_by_xinfang_id);
        assertEquals("请检查电话号码是否填写正确", ShadowToast.getTextOfLatestToast());
        // This ID number differs from ZHANG_ID only in its last character, and the ID check
        // rejects it.
        fill(query, ZHANG_PHONE, "", "张建国", "321202196503120318", R.id.query_evaluate_by_id_card);
        assertEquals("请检查身份证号是否填写正确", ShadowToast.getTextOfLatestToast());
        // No dialog has been opened by the two rejected forms.
        assertNull(ShadowDialog.getLatestDialog());
        // 20169999 is unknown to the server: the query screen shows a toast and starts no
        // activity.
        fill(query, ZHANG_PHONE, "20169999", "", "", R.id.query_evaluate_by_xinfang_id);
        waitUntil(() -> "没有查询结果".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(query).getNextStartedActivity());

        // 20160004: no steps, already evaluated, no attachments
        fill(query, "18762345678", "20160004", "", "", R.id.query_evaluate_by_xinfang_id);
        IDNumQueryResultActivity list = next(query, IDNumQueryResultActivity.class);
        // asynGet is called directly with an empty phone; the server's answer is reported as a
        // failure, and the list screen starts nothing.
        list.asynGet("20160004", "");
        waitUntil(() -> "服务器查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
        // The list still holds the 20160004 row from the query that succeeded, so item 0 opens it.
        shadowOf((ListView) list.findViewById(R.id.id_num_query_list_view)).performItemClick(0);
        XinFangIDQueryResultActivity result = next(list, XinFangIDQueryResultActivity.class);
        assertEquals("标题：关于村道路面破损的问题", text(result, R.id.query_result_title));
        result.findViewById(R.id.query_result_banli_process).performClick();
        // With no steps, the toast comes at once and no activity starts; the attachment check
        // makes a request first, so its toast has to be awaited.
        assertEquals("该信件没有相关办理流程", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
        result.findViewById(R.id.query_result_banli_fujian).performClick();
        waitUntil(() -> "没有相关附件".equals(ShadowToast.getTextOfLatestToast()));

        // 20160003: invalid petition (isxf -11), no steps, not evaluated
        result = open(list, "20160003", "15951234567");
        // For an invalid petition, the detail scroll view is hidden and the wuxiao text view is
        // shown in its place.
        assertEquals(View.GONE, result.findViewById(R.id.query_result_scrollview).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.query_result_wuxiao).getVisibility());
        assertEquals("由于你的来信不符合国务院《信访条例》的相关要求，因此难以具体办理，请谅解。",
                text(result, R.id.query_result_wuxiao));

        // a complaint just submitted is still being sorted (isxf 10)
        String complaint = "visitorname=" + URLEncoder.encode("张建国", "UTF-8") + "&idcard=" + ZHANG_ID
                + "&mobilephone=" + ZHANG_PHONE + "&title=t&content=c";
        // The complaint is posted straight through AsyncHttpClient.request, and the server answers
        // with a one-element JSON array that carries the new number 20160005.
        assertEquals("[{\"result\":\"success\",\"xfid\":\"20160005\"}]",
                AsyncHttpClient.request(MyConstants.COMPLAIN_SUMMIT_URL, complaint));
        result = open(list, "20160005", ZHANG_PHONE);
        assertEquals("该信访件仍处于分拣阶段，无具体数据查看，请谅解。", text(result, R.id.query_result_wuxiao));

        // 20160001 once evaluated: steps and evaluation together
        result.asynPost("20160001", "满意", "处理及时", "满意", "");
        // Once asynPost has evaluated 20160001 and the success toast appears, reopening that
        // petition must still show its three steps alongside the evaluation.
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        result = open(list, "20160001", ZHANG_PHONE);
        result.findViewById(R.id.query_result_banli_process).performClick();
        ListView steps = (ListView) next(result, BanLiProcessActivity.class).findViewById(R.id.banli_process_list_view);
        assertEquals(3, steps.getCount());
    }

    /**
     * All four fields are set on every call, so values from an earlier call never carry over; the
     * button decides whether the query goes by petition number or by ID card.
     */
    private static void fill(QueryEvaluateActivity a, String phone, String xfid, String name, String idCard, int button) {
        ((EditText) a.findViewById(R.id.query_evaluate_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.query_evaluate_xinfang_id)).setText(xfid);
        ((EditText) a.findViewById(R.id.query_evaluate_name)).setText(name);
        ((EditText) a.findViewById(R.id.query_evaluate_id_card)).setText(idCard);
        a.findViewById(button).performClick();
    }

    private XinFangIDQueryResultActivity open(IDNumQueryResultActivity list, String xfid, String phone) throws Exception {
        list.asynGet(xfid, phone);
        return next(list, XinFangIDQueryResultActivity.class);
    }

    /** Waits for the activity that {@code from} starts, checks its class and builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Robolectric does not launch started activities itself, so the next activity is built
        // from the checked intent and taken through setup.
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup().get();
    }

    private static PopupWindow popup() {
        // Returns null until some popup has been shown, which is why waitUntil checks for null
        // before isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
