/*
 * Hosts the home screen, a ViewPager of fragments linked to a TabLayout, and checks for a newer
 * app build at startup. When a network is available, a worker thread downloads an XML file from
 * the server and parses it into version, name and url. It stores these in fields and then posts
 * XML_DOWNLOAD_FINISH to myHandler. The handler runs on the main thread, compares the server
 * version with the installed versionCode, and shows a download dialog if the server version is
 * higher. Back must be pressed twice within one second to exit.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.adapter.MainViewPagerAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.http.HttpDownload;
import com.sytebex.www.yangguangxinfang.taizhou.util.MyFileDownloadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.MyNetwork;
import com.sytebex.www.yangguangxinfang.taizhou.util.XMLParse;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public class MainActivity extends ActionBarActivity {

	private ViewPager viewPager;
	private MainViewPagerAdapter pagerAdapter;
	private TabLayout mTabLayout;
	// 用于更新
	private String version;//正常是int类型
	private String name;
	private String url;
	
	
	// 两次按键时间间隔
	private static final int DOUBLE_CLICK_TIME_SUB = 1000;
	// 用于记录点击返回键的系统时间
	private long mPreBackTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// 去掉标题
		ActionBar actionBar = getSupportActionBar();
		actionBar.hide();
		setContentView(R.layout.main_activity);

		// 设置主页的viewjpager
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		pagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(),
				this);
		viewPager.setAdapter(pagerAdapter);
		mTabLayout = (TabLayout) findViewById(R.id.main_sliding_tabs);
		mTabLayout.setupWithViewPager(viewPager);
	
		// 更新需要耗时，开辟新线程
		if(MyNetwork.getAvailableNetWorkInfo(this)){
			// The thread is started only when MyNetwork reports a usable connection; otherwise no
			// update check runs in this session.
			XMLInfoThread mXMLInfoThread = new XMLInfoThread();
			mXMLInfoThread.start();
		}else{
			Toast.makeText(MainActivity.this, "请检查当前网络是否已正确连接", Toast.LENGTH_SHORT).show();
		}
		
		
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		
		
	}
	
	@SuppressLint("HandlerLeak")
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case MyConstants.XML_DOWNLOAD_FINISH:
				try {
					checkUpdate();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MyConstants.SERVER_EXCEPTION:
				Toast.makeText(MainActivity.this, "服务器异常",Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// 检测返回键是按下操作
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 获取系统时间
			long time = System.currentTimeMillis();
			// 判断两次时间差是否小于指定时间
			if ((time - mPreBackTime) < DOUBLE_CLICK_TIME_SUB) {
				super.onKeyDown(keyCode, event);
				System.exit(0);
			} else {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mPreBackTime = System.currentTimeMillis();// 获取系统时间
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);// 继续进行后续点击事件
		}
		return ret;	
	}
	
	//以下为检查更新相关
	public void checkUpdate() throws Exception{
		if(isUpdate()){
			MyFileDownloadDialog myDialog = new MyFileDownloadDialog(MainActivity.this,name,url);
			myDialog.showNoticeDialog();
		}
	}
	// 判断是否更新
	public boolean isUpdate() throws Exception{
		// For example, server version "12" against installed versionCode 11 returns true, and
		// equal versions return false.
		return Integer.parseInt(version) > getOldVersionCode();
	}
	 //获取原apk的VersionCode
    public int getOldVersionCode(){
    	// Stays 0 if the package lookup fails, so any positive server version then counts as
    	// newer.
    	int old_version = 0;
    	try {
			old_version = getPackageManager().getPackageInfo("com.sytebex.www.yangguangxinfang.taizhou", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	return old_version;
    }

    // 解析版本信息
 	class XMLInfoThread extends Thread{
 		HashMap<String, String> mHashMap = new HashMap<String,String>();
 		HttpDownload httpDownload = new HttpDownload(MyConstants.SERVER_URL + MyConstants.XML_FILE_NAME);
 		@Override
 		public void run() {
 			String xmlContent = httpDownload.downloadXML(myHandler);
 			try {
 				// getBytes uses the platform default charset. A null download throws inside this
 				// try, which leaves mHashMap empty, so the three fields become null.
 				mHashMap = XMLParse.parseXml(new ByteArrayInputStream(xmlContent.getBytes()));
 			} catch (Exception e) {
 				e.printStackTrace();
 			}
 			version = mHashMap.get("version");
 	 		name = mHashMap.get("name");
 	 		url = mHashMap.get("url");
 			
 			// 解析完成后发送更新检测信号
 			Message msg = myHandler.obtainMessage();
 			msg.what = MyConstants.XML_DOWNLOAD_FINISH;
 			myHandler.sendMessage(msg);
 		}
 	}

 	
}
