/*
 * One shared loading dialog for the whole app. getInstance lazily creates the singleton,
 * showActivityAnimation replaces any open dialog with a new one for the given context, and dismiss
 * closes it.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 网络请求时的加载对话框
 */
public class ShowLoadDialog {

    private static ShowLoadDialog instance;
    private ProgressDialog dialog;

    public static synchronized ShowLoadDialog getInstance() {
        if (instance == null) {
            instance = new ShowLoadDialog();
        }
        return instance;
    }

    /** 显示加载对话框，已显示的先关闭 */
    public void showActivityAnimation(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the reference makes repeated dismiss calls no-ops and drops the old context.
        dialog = null;
    }

    public static void showFailToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
