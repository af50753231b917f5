/*
 * Tests the update check that MainActivity runs at startup on an XMLInfoThread. When the portal
 * server offers a newer version, the app asks the user, downloads the package to external storage
 * and starts the installer; otherwise it shows no dialog. checkRunning looks for that thread among
 * all live threads. idleUntilCheckDone waits for the thread to end and then idles the main looper,
 * so the result it posted runs before dialogs and toasts are checked.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.receiver.NetworkReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateTest extends PortalTestBase {
    private static final String NO_NETWORK = "请检查当前网络是否已正确连接";

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog appears only once the check thread has answered.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件更新", shadowOf(notice).getTitle());
        assertEquals("检测到新版本：taizhou_xinfang.apk，是否立即更新？", shadowOf(notice).getMessage());
        assertEquals("立即更新", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        shadowOf(Looper.getMainLooper()).idle();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running a single main-looper task after the click lets the test catch the progress
        // dialog while the download is still under way.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The started installer intent marks the end of the download, and the progress dialog is
        // dismissed by then.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());

        File apk = new File(MyConstants.FILE_PATH + "泰州手机信访/taizhou_xinfang.apk");
        assertArrayEquals("taizhou_xinfang.apk 阳光信访 泰州 安装包\n".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void noDialogWhenNotNewerOrUnreachableAndNoticesWithoutNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();

        // no network: the notice, and no request (the server would offer version 2)
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the notice toast appears and no check thread is started.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        assertFalse(checkRunning());
        idleUntilCheckDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the receiver registered by the manifest says the same on a connectivity change
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof NetworkReceiver));
        // The toast history is cleared so that the next check only passes if the broadcast makes
        // the receiver show the notice again.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());

        // the same version as the app's versionCode: answered, no dialog
        shadowOf(cm).setActiveNetworkInfo(network);
        // Version 1 equals the app's own versionCode, so the answer is not newer: no dialog and
        // not a single toast.
        server.setAppVersion(1);
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntilCheckDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ShadowToast.shownToastCount());

        // server down
        server.stop();
        // With the server stopped, the request fails and the check reports a server error.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        idleUntilCheckDone();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static boolean checkRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof MainActivity.XMLInfoThread);
    }

    /** Waits until the update check thread has ended, then runs what it posted. */
    private static void idleUntilCheckDone() throws Exception {
        waitUntil(() -> !checkRunning());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
