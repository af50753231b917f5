/*
 * Walks the evaluation flow. resultScreen reproduces the query result screen for a 信访号,
 * pressPingJia takes the intent its evaluate button starts, and build opens PingJiaActivity from
 * it. A finished petition can be evaluated once, and afterwards shows the stored grades with the
 * form hidden. An unfinished one shows a refusal note, and a 503 answer gives the busy toast. A
 * second submission for an already evaluated petition gives 评价失败.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;

public class PingJiaTest extends PortalTestBase {

    @Test
    public void evaluateFinishedPetitionThenSeeItStored() throws Exception {
        XinFangIDQueryResultActivity result = resultScreen("20160001");
        Intent intent = pressPingJia(result);
        assertEquals("20160001", intent.getStringExtra("xfid"));
        // pingjia is the empty JSON array when no evaluation exists, and isCanPj carries the
        // server's JSON verdict verbatim.
        assertEquals("[]", intent.getStringExtra("pingjia"));
        assertEquals("{\"ResultState\":true,\"Note\":\"该信访件已办结，可以评价\"}", intent.getStringExtra("isCanPj"));

        PingJiaActivity pj = build(intent);
        assertEquals("暂无评价", text(pj, R.id.ping_jia_given));
        assertEquals(View.VISIBLE, pj.findViewById(R.id.ping_jia_form).getVisibility());
        assertEquals(View.GONE, pj.findViewById(R.id.ping_jia_note).getVisibility());
        // Grade position 1 is stored as 基本满意 and position 0 as 满意, as the text checked below
        // shows.
        submit(pj, 1, "整治及时", 0, "巡查到位");
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pj.isFinishing());

        // A new press on the same result screen carries the stored evaluation, and the form is
        // then replaced by the already-evaluated note.
        PingJiaActivity again = build(pressPingJia(result));
        assertEquals("单位：基本满意  整治及时\n部门：满意  巡查到位\n", text(again, R.id.ping_jia_given));
        assertEquals(View.GONE, again.findViewById(R.id.ping_jia_form).getVisibility());
        assertEquals("该信访件已评价，不能重复评价", text(again, R.id.ping_jia_note));
    }

    @Test
    public void refusals() throws Exception {
        PingJiaActivity unfinished = build(pressPingJia(resultScreen("20160002")));
        assertEquals("暂无评价", text(unfinished, R.id.ping_jia_given));
        assertEquals(View.GONE, unfinished.findViewById(R.id.ping_jia_form).getVisibility());
        assertEquals(View.VISIBLE, unfinished.findViewById(R.id.ping_jia_note).getVisibility());
        assertEquals("该信访件尚未办结，暂不能评价", text(unfinished, R.id.ping_jia_note));

        // two screens opened before either submits
        XinFangIDQueryResultActivity result = resultScreen("20160001");
        Intent intent = pressPingJia(result);
        PingJiaActivity first = build(intent);
        PingJiaActivity second = build(intent);

        // the network answers 503
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", x -> {
            x.sendResponseHeaders(503, -1);
            x.close();
        });
        busy.start();
        // The app's requests use the proxy port named by http.proxyPort, so repointing it sends
        // them to the busy server until it is restored below.
        System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
        submit(second, 2, "没人管", 2, "没解决");
        waitUntil(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        busy.stop(0);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));

        // The first screen's submission succeeds. The second screen still shows its form, but its
        // submission is then refused with 评价失败 and it stays open.
        submit(first, 0, "处理得当", 1, "还行");
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        submit(second, 2, "没人管", 2, "没解决");
        waitUntil(() -> "评价失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());

        PingJiaActivity stored = build(pressPingJia(result));
        // Only the first screen's grades are stored: position 0 as 满意 and position 1 as 基本满意.
        assertEquals("单位：满意  处理得当\n部门：基本满意  还行\n", text(stored, R.id.ping_jia_given));
    }

    /** The result screen as IDNumQueryResultActivity.asynGet starts it from the server's XfCx_Id answer. */
    private XinFangIDQueryResultActivity resultScreen(String xfid) throws Exception {
        // An empty redata list is enough here. asynGet fetches the answer for xfid and starts
        // XinFangIDQueryResultActivity, whose intent startedIntent then picks up.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IDNumQueryResultActivity.class)
                .putExtra("redata", new ArrayList<ReData>()).putExtra("phoneNum", "13852611234");
        IDNumQueryResultActivity list = Robolectric.buildActivity(IDNumQueryResultActivity.class, start).setup().get();
        list.asynGet(xfid, "13852611234");
        return Robolectric.buildActivity(XinFangIDQueryResultActivity.class,
                startedIntent(list, XinFangIDQueryResultActivity.class)).setup().get();
    }

    private Intent pressPingJia(XinFangIDQueryResultActivity result) throws Exception {
        result.findViewById(R.id.query_result_estimate).performClick();
        return startedIntent(result, PingJiaActivity.class);
    }

    private static PingJiaActivity build(Intent intent) throws Exception {
        return Robolectric.buildActivity(PingJiaActivity.class, intent).setup().get();
    }

    private static void submit(PingJiaActivity pj, int grade1, String content1, int grade2, String content2) {
        ((Spinner) pj.findViewById(R.id.ping_jia_company_grade)).setSelection(grade1);
        ((EditText) pj.findViewById(R.id.ping_jia_company_content)).setText(content1);
        ((Spinner) pj.findViewById(R.id.ping_jia_department_grade)).setSelection(grade2);
        ((EditText) pj.findViewById(R.id.ping_jia_department_content)).setText(content2);
        pj.findViewById(R.id.ping_jia_summit).performClick();
    }

    private static String text(PingJiaActivity pj, int id) {
        return ((TextView) pj.findViewById(id)).getText().toString();
    }
}
