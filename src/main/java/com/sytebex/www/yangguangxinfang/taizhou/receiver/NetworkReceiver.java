/*
 * On each broadcast it checks MyNetwork.getAvailableNetWorkInfo. When that returns true it only
 * logs; otherwise it shows a short toast asking the user to check the connection.
 */
package com.sytebex.www.yangguangxinfang.taizhou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.util.MyNetwork;

public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MyNetwork.getAvailableNetWorkInfo(context)) {
			Log.i("test", "NetWorkAvailable");
		} else {
			Toast.makeText(context, "请检查当前网络是否已正确连接", Toast.LENGTH_SHORT).show();
		}

	}

}
