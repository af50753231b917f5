/*
 * Drives an update or file download. showNoticeDialog asks the user; on confirm, startDownloadFile
 * opens a 0 to 100 horizontal progress dialog and runs HttpDownload on a new thread, handing it
 * mHandler. The worker reports back through that handler, which updates progress, announces the
 * saved path and opens the installer for an .apk, or dismisses with a failure toast.
 * progressDialog is shared between the two and must exist before any message arrives;
 * startDownloadFile ensures this by creating it before starting the thread.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.http.HttpDownload;

import java.io.File;

/**
 * 文件下载对话框：更新提示、下载进度、下载结果
 */
public class MyFileDownloadDialog {
    private Context mContext;
    /** 文件名 */
    private String mName;
    /** 下载地址 */
    private String mUrl;
    private ProgressDialog progressDialog;

    public MyFileDownloadDialog(Context context, String name, String url) {
        mContext = context;
        mName = name;
        mUrl = url;
    }

    /** 更新提示 */
    public void showNoticeDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("软件更新")
                .setMessage("检测到新版本：" + mName + "，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownloadFile();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** 下载文件并显示进度 */
    public void startDownloadFile() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage(mName);
        // The arg1 of DOWNLOADING messages is set as progress against this maximum, so it is read
        // as a percentage.
        progressDialog.setMax(100);
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                new HttpDownload(mUrl).downloadFile(mName, mHandler);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MyConstants.DOWNLOADING:
                    progressDialog.setProgress(msg.arg1);
                    break;
                case MyConstants.FILE_DOWNLOAD_FINISH:
                    progressDialog.dismiss();
                    // This path is both reported and handed to the installer, so it must match
                    // where HttpDownload saved mName.
                    String path = MyConstants.FILE_PATH + MyConstants.DOWNLOAD_DIR_NAME + "/" + mName;
                    Toast.makeText(mContext, "文件已下载至" + path, Toast.LENGTH_LONG).show();
                    if (mName.endsWith(".apk")) {
                        // 安装下载的apk
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        // NEW_TASK lets startActivity succeed when mContext is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                    break;
                case MyConstants.SERVER_EXCEPTION:
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
