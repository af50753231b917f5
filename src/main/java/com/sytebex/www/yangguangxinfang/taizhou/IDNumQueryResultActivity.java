/*
 * Shows the records passed in through the Intent under "redata" and, when one is tapped, requests
 * its details using its id and the "phoneNum" extra. The GET callback reads "result" from the JSON
 * reply. "none" and "CxError" show a toast. "success" parses the body with Gson into one of four
 * bean classes chosen by the "isprocess" and "ispj" flags. The resulting record, process and
 * evaluation lists go to XinFangIDQueryResultActivity, with the raw flags in a Bundle. The up
 * arrow finishes the activity.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.taizhou.adapter.IDNumQueryResultAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.bean.Pjinfo;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ProcessYes;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDQueryResultNoProcessNoPJBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDQueryResultNoProcessWithPJBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDQueryResultWithProcessNoPJBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDQueryResultWithProcessWithPJBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IDNumQueryResultActivity extends ActionBarActivity {
	/**
	 * Records received through the Intent; the adapter shows them, and list positions index into
	 * this list when an item is tapped.
	 */
	private List<ReData> listReData;
	private List<ProcessYes> listProcess;
	private List<Pjinfo> listPjInfo;
	/**
	 * Filled from the parsed detail reply and passed to the next screen; they are fields rather
	 * than locals, so each keeps its value until a later reply assigns it.
	 */
	private List<ReData> mList;
	
	private ListView listView;
	private String phoneNum;
	private IDNumQueryResultAdapter adapter;
	
	private String TAG = "IDNumQueryResultActivity";
	private AsyncHttpClient asyncHttpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.id_num_query_result);
		// 显示箭头，默认箭头为空
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.back);
		actionBar.setDisplayHomeAsUpEnabled(true);

		Intent intent = getIntent();
		phoneNum = intent.getStringExtra("phoneNum");
		// Unchecked cast from the Serializable extra; the sender must put a List of ReData under
		// "redata", and a missing extra leaves the list null.
		listReData = (List<ReData>) intent.getSerializableExtra("redata");
		listView = (ListView) findViewById(R.id.id_num_query_list_view);
		adapter = new IDNumQueryResultAdapter(listReData, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
		asyncHttpClient = new AsyncHttpClient();
	}
	
	
	/**
	 * Builds the detail URL, issues a GET on the shared client and handles the reply in its
	 * callbacks; nothing is returned, and the outcome is a toast or a new activity.
	 */
	public void asynGet(String xfId,String phoneNum) {
		
			Object[] params = new Object[] { xfId,phoneNum};
			// 用param动态生成带参数的URL
			String url = MessageFormat.format(MyConstants.QUERY_URL_1, params);
			asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
				
				@Override
				public void onSuccess(String content) {
					super.onSuccess(content);
					// 收到返回数据，关闭加载对话框
					ShowLoadDialog.getInstance().dismiss();
					// 将返回的数据封装进Bundle
					Bundle bundle = new Bundle();
					// Declared before the try blocks so the later branches can read them; if
					// parsing fails they stay null.
					JSONObject jsonObject = null;
					Gson gson = new Gson();
					String result = null;
					String isprocess  = null;
					String ispj = null;
					try {
						jsonObject = new JSONObject(content);
						result = jsonObject.getString("result");
						bundle.putString("result", result);
						String type = jsonObject.getString("type");
						bundle.putString("type", type);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					if("none".equals(result)){
						Toast.makeText(IDNumQueryResultActivity.this, "没有查询结果", Toast.LENGTH_SHORT).show();
					}else if("CxError".equals(result)){
						Toast.makeText(IDNumQueryResultActivity.this, "服务器查询失败", Toast.LENGTH_SHORT).show();
					}else if("success".equals(result)){
						Log.e("", "success" + content);
						Intent intent = new Intent(IDNumQueryResultActivity.this, XinFangIDQueryResultActivity.class);
						try {
							isprocess = jsonObject.getString("isprocess");
							bundle.putString("isprocess", isprocess);
							ispj = jsonObject.getString("ispj");
							bundle.putString("ispj", ispj);
							
							// iscanpj is read only for items that have not been evaluated, and it
							// is copied into the Bundle as a raw string.
							if("no".equals(ispj)){
								String iscanpj = jsonObject.getString("iscanpj");
								bundle.putString("iscanpj", iscanpj);
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The flag pair picks the bean class that matches the JSON shape. For
						// example, isprocess "yes" with ispj "yes" uses the bean that carries both
						// process and pjinfo lists, while "no" or "msg" uses the beans without a
						// process list. Any other isprocess value parses nothing.
						if("yes".equals(isprocess)){
							

							// isprocess为yes时有流程信息，ispj为no时有pj字段，ispj为yes时有pjinfo字段
							if("no".equals(ispj)){
								Log.e("", TAG+content);
								
								XinFangIDQueryResultWithProcessNoPJBean bean = gson.fromJson(content, XinFangIDQueryResultWithProcessNoPJBean.class);
								mList = bean.getReData();
								listProcess = bean.getProcess();
							}else{
								// 有流程，已评价
								XinFangIDQueryResultWithProcessWithPJBean bean = gson.fromJson(content, XinFangIDQueryResultWithProcessWithPJBean.class);
								mList = bean.getReData();
								listProcess = bean.getProcess();
								listPjInfo = bean.getPjinfo();
							}
						}else if("no".equals(isprocess)){
						 
							// isprocess为no时无流程信息，ispj为no时有pj字段，ispj为yes时有pjinfo字段
							if("no".equals(ispj)){
								// 无流程，未评价
								XinFangIDQueryResultNoProcessNoPJBean bean = gson.fromJson(content, XinFangIDQueryResultNoProcessNoPJBean.class);
								mList = bean.getReData();
							}else{
								// 无流程，已评价
								XinFangIDQueryResultNoProcessWithPJBean bean = gson.fromJson(content, XinFangIDQueryResultNoProcessWithPJBean.class);
								mList = bean.getReData();
								listPjInfo = bean.getPjinfo();
							}
						}else if("msg".equals(isprocess)){
							// isprocess为msg时按无流程信息解析
							if("no".equals(ispj)){
								// 无流程，未评价
								XinFangIDQueryResultNoProcessNoPJBean bean = gson.fromJson(content, XinFangIDQueryResultNoProcessNoPJBean.class);
								mList = bean.getReData();
							}else{
								// 无流程，已评价
								XinFangIDQueryResultNoProcessWithPJBean bean = gson.fromJson(content, XinFangIDQueryResultNoProcessWithPJBean.class);
								mList = bean.getReData();
								listPjInfo = bean.getPjinfo();
							}
						}
						
						// The lists travel as Serializable extras, so their List type and elements
						// must be serializable; listProcess goes inside the Bundle, and the other
						// two are direct extras.
						intent.putExtra("redata", (Serializable)mList);
						intent.putExtra("pjinfo", (Serializable)listPjInfo);
						
						bundle.putSerializable("process", (Serializable)listProcess);
						// Merges the Bundle holding result, type, the flags and process into the
						// extras already on the intent.
						intent.putExtras(bundle);
						IDNumQueryResultActivity.this.startActivity(intent);
					}
				}
				
				
				@Override
				public void onFailure(Throwable error) {
					super.onFailure(error);
					ShowLoadDialog.getInstance().dismiss();
					ShowLoadDialog.showFailToast(IDNumQueryResultActivity.this, "网络请求失败");
				}
			});
			
	}

	
	



	class ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position comes from the adapter built on listReData, so it indexes the same list.
			String xfid = listReData.get(position).getId();
			asynGet(xfid,phoneNum);
		}
		
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// 点击返回箭头,返回上一Activity
		boolean ret = false;
		if (item.getItemId() == android.R.id.home) {
			// Home is the up arrow enabled in onCreate; finishing returns to the previous
			// activity.
			finish();
			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	
}
