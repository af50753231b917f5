/*
 * Covers the screens reached from home navigation against the inherited test server. It tests the
 * notes text, the paged law list and its detail dialog, and the suggestion form's success, input
 * rejections and network failure.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NavigationScreensTest extends PortalTestBase {

    @Test
    public void notesShowTheirText() {
        XinFangXuZhiActivity activity = Robolectric.buildActivity(XinFangXuZhiActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.xinfang_xuzhi_text)).getText().toString();
        // Checks one numbered rule from the notes, so a layout change that loses the text fails
        // here.
        assertTrue(text, text.contains("三、信访人在网上提交信访事项时，应当填写真实姓名、身份证号码、联系电话和详细地址，写明信访事项、请求和理由。"));
    }

    @Test
    public void lawsListPageByPageAndShowALaw() throws Exception {
        PolicyLawActivity_Database activity = Robolectric.buildActivity(PolicyLawActivity_Database.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.policy_law_list_view);
        // The first page holds ten laws. The list fills asynchronously, hence the polling.
        waitUntil(() -> list.getCount() == 10);
        assertEquals("信访条例", list.getItemAtPosition(0));
        assertEquals("中华人民共和国劳动争议调解仲裁法", list.getItemAtPosition(9));

        // Selecting the last row asks for the next page, which adds only two, so the list grows to
        // twelve.
        list.setSelection(9);
        waitUntil(() -> list.getCount() == 12);
        assertEquals("信访事项网上办理工作规程", list.getItemAtPosition(10));
        assertEquals("泰州市信访事项复查复核办法", list.getItemAtPosition(11));
        // Selecting the last row again asks for more and gets nothing. The count stays twelve once
        // the loading dialog closes.
        list.setSelection(11);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, list.getCount());

        // Tapping a law opens an alert dialog whose title is the law's name and whose message is
        // its summary.
        shadowOf(list).performItemClick(10);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && "信访事项网上办理工作规程".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals("规定网上信访事项的登记、转送、交办、办理、答复和评价等环节。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void suggestionIsSubmitted() throws Exception {
        final RenMinJianYiActivity activity = Robolectric.buildActivity(RenMinJianYiActivity.class).setup().get();
        fill(activity, "王小明", "13912345678", "建议增设公交线路", "建议在城东新区增设一条通往市区的公交线路。");
        activity.findViewById(R.id.ren_min_jian_yi_summit).performClick();
        // Success both finishes the activity and shows 提交成功.
        waitUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionFormRejectsBadInputAndReportsAFailedRequest() throws Exception {
        RenMinJianYiActivity activity = Robolectric.buildActivity(RenMinJianYiActivity.class).setup().get();
        // Each row holds name, phone, title, content and the expected toast. An empty title, a
        // Latin name and a ten-digit phone are each refused.
        String[][] cases = {
            {"王小明", "13912345678", "", "内容", "请完善以上的必填选项"},
            {"Wang", "13912345678", "标题", "内容", "请填写正确的中文姓名"},
            {"王小明", "1391234567", "标题", "内容", "请检查电话号码是否填写正确"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3]);
            activity.findViewById(R.id.ren_min_jian_yi_summit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // Refused input neither shows the loading dialog nor finishes the form.
            assertNull("no request, no loading dialog", ShadowDialog.getLatestDialog());
            assertFalse(activity.isFinishing());
        }

        // With the server down, the loading dialog shows at once and closes with the busy toast,
        // leaving the form open.
        server.stop();
        fill(activity, "王小明", "13912345678", "标题", "内容");
        activity.findViewById(R.id.ren_min_jian_yi_summit).performClick();
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Fills all four suggestion fields at once, so each case replaces the previous one completely.
     */
    private static void fill(RenMinJianYiActivity activity, String name, String phone, String title, String content) {
        ((EditText) activity.findViewById(R.id.ren_min_jian_yi_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ren_min_jian_yi_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ren_min_jian_yi_title)).setText(title);
        ((EditText) activity.findViewById(R.id.ren_min_jian_yi_content)).setText(content);
    }
}
