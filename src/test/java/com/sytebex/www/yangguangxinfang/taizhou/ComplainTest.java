/*
 * Exercises the complaint form end to end against the inherited test server. A valid submission
 * reaches the success screen and clears the form, and the complaint can then be found through the
 * query screen with its fields intact. Invalid input is refused with a toast before any request,
 * and a stopped server yields the busy toast. fill writes one full set of inputs, and query runs
 * the 信访号 search.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ComplainTest extends PortalTestBase {
    /**
     * A valid ID: weighted by StrLegalJudgeUtil's factors, its first 17 digits sum to 252, and 252
     * % 11 = 10. The check character at index 10 is 2, its last digit.
     */
    private static final String ID_CARD = "321202198506151232";
    private static final String PHONE = "13952612345";
    private static final String TITLE = "关于楼道照明损坏的问题";
    /**
     * This order matches the values array in fill. After a success, every EditText must be empty
     * and every spinner in SPINNERS back at position 0.
     */
    private static final int[] EDITS = {R.id.xinfang_complain_name, R.id.xinfang_complain_ID_num,
        R.id.xinfang_complain_detail_address, R.id.xinfang_complain_huji, R.id.xinfang_complain_telephone,
        R.id.xinfang_complain_e_mail, R.id.xinfang_complain_title, R.id.xinfang_complain_input_context};
    private static final int[] SPINNERS = {R.id.xinfang_complain_department, R.id.xinfang_complain_category,
        R.id.xinfang_complain_purpose, R.id.xinfang_complain_public};

    private XinFangComplainActivity form;

    @Test
    public void validComplaintIsStoredConfirmedAndTheFormCleared() throws Exception {
        form = Robolectric.buildActivity(XinFangComplainActivity.class).setup().get();
        fill("李明", ID_CARD, PHONE, 1);
        click(form, R.id.xinfang_complain_summit);
        Intent success = startedIntent(form, SummitSuccessActivity.class);
        // The loading dialog is closed once the success screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SummitSuccessActivity done = Robolectric.buildActivity(SummitSuccessActivity.class, success).setup().get();
        String message = ((TextView) done.findViewById(R.id.summit_success_text)).getText().toString();
        assertTrue(message, message.startsWith("      您的信访号为: 20160005, "));
        assertTrue(message, message.endsWith("\n      稍后我们将以短信形式发送至您手机上。"));
        // Confirming on the success screen finishes it and leaves the original form emptied.
        click(done, R.id.summit_success_button);
        assertTrue(done.isFinishing());
        for (int id : EDITS) {
            assertEquals("", ((EditText) form.findViewById(id)).getText().toString());
        }
        for (int id : SPINNERS) {
            assertEquals(0, ((Spinner) form.findViewById(id)).getSelectedItemPosition());
        }

        // Reading the complaint back proves it was stored. Department and category were set to
        // position 1 and the public choice to 1; they come back as 泰州市信访局, 城乡建设 and isopen "1".
        Intent result = query("20160005");
        assertEquals(IDNumQueryResultActivity.class.getName(), result.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ReData> found = (List<ReData>) result.getSerializableExtra("redata");
        assertEquals(1, found.size());
        ReData stored = found.get(0);
        assertEquals("20160005", stored.getId());
        assertEquals(TITLE, stored.getTitle());
        assertEquals("李明", stored.getVisitorname());
        assertEquals(ID_CARD, stored.getIdcard());
        assertEquals("泰州市信访局", stored.getAddorg());
        assertEquals("城乡建设", stored.getQuestiontype());
        assertEquals("1", stored.getIsopen());
    }

    @Test
    public void invalidInputIsRejectedWithoutRequestAndNetworkFailureIsReported() throws Exception {
        form = Robolectric.buildActivity(XinFangComplainActivity.class).setup().get();
        // Each row holds name, ID, phone, public choice and the expected toast. An empty name and
        // public choice 0 both fail as missing fields, and a Latin name fails. An ID ending in 3
        // fails the check digit, which should be 2, month 13 fails the date, and a ten-digit phone
        // fails.
        String[][] cases = {
            {"", ID_CARD, PHONE, "1", "请完善以上的必填选项"},
            {"李明", ID_CARD, PHONE, "0", "请完善以上的必填选项"},
            {"Li Ming", ID_CARD, PHONE, "1", "请填写正确的中文姓名"},
            {"李明", "321202198506151233", PHONE, "1", "请检查身份证号是否填写正确"},
            {"李明", "321202198513151230", PHONE, "1", "请检查身份证号是否填写正确"},
            {"李明", ID_CARD, "1395261234", "1", "请检查电话号码是否填写正确"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], Integer.parseInt(c[3]));
            // Cleared each round so the assertion sees only this click's toast.
            ShadowToast.reset();
            click(form, R.id.xinfang_complain_summit);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // No dialog and no started screen show that validation stops before any request.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(form).peekNextStartedActivity());
        }
        // None of the rejected attempts was stored, so this number has no result.
        query("20160005");
        assertEquals("没有查询结果", ShadowToast.getTextOfLatestToast());

        // With the server down, a valid submission fails on the network. The dialog closes and no
        // screen opens.
        server.stop();
        fill("李明", ID_CARD, PHONE, 1);
        click(form, R.id.xinfang_complain_summit);
        waitUntil(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    private void fill(String name, String idCard, String phone, int publicChoice) throws Exception {
        // The e-mail is left empty, so the valid runs also show that field is optional.
        String[] values = {name, idCard, "泰州市海陵区鼓楼路8号", "江苏省泰州市", phone, "", TITLE,
            "小区3号楼楼道照明损坏已两个月，夜间出行不便，请尽快维修。"};
        for (int i = 0; i < EDITS.length; i++) {
            ((EditText) form.findViewById(EDITS[i])).setText(values[i]);
        }
        for (int id : SPINNERS) {
            ((Spinner) form.findViewById(id)).setSelection(id == R.id.xinfang_complain_public ? publicChoice : 1);
        }
        // Idling the main looper lets spinner selection callbacks run before the submit click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Queries by 信访号 and PHONE through QueryEvaluateActivity: the started intent, or null after a Toast. */
    private Intent query(String xfid) throws Exception {
        ShadowToast.reset();
        QueryEvaluateActivity q = Robolectric.buildActivity(QueryEvaluateActivity.class).setup().get();
        ((EditText) q.findViewById(R.id.query_evaluate_xinfang_id)).setText(xfid);
        ((EditText) q.findViewById(R.id.query_evaluate_phone)).setText(PHONE);
        click(q, R.id.query_evaluate_by_xinfang_id);
        waitUntil(() -> shadowOf(q).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(q).getNextStartedActivity();
    }
}
