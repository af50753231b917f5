/*
 * Reports whether an active network connection exists and is available.
 */
package com.sytebex.www.yangguangxinfang.taizhou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MyNetwork {

    /** 当前是否有可用的网络 */
    public static boolean getAvailableNetWorkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, which counts as
        // unavailable.
        return info != null && info.isAvailable();
    }
}
