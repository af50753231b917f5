/*
 * Shows the list of handling steps for one record, in a fragment that builds its view once and
 * fetches its data lazily. onCreateView inflates a hidden list, binds an adapter to processList,
 * reads the id argument and calls lazyLoad. lazyLoad sends the request only while isPrepared and
 * isVisible hold and no reply has come yet. The success handler parses the JSON array into
 * processList, then either shows a toast that there is nothing or reveals the view and refreshes
 * the adapter.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.adapter.XinFangIDScanResultBaiLiProcessAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDScanProcessBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class XinFangIdScanResultBanLiProcessFragment extends BaseFragment{
	private boolean isPrepared;
	private static String TAG = "XinFangIdScanResultBanLiProcessFragment";
	private View view;
	private ListView listView;
	private AsyncHttpClient asyncHttpClient;
	private XinFangIDScanResultBaiLiProcessAdapter adapter;
	private List<XinFangIDScanProcessBean> processList;
	private String xinfangID;
	/**
	 * Both the success and the failure handler set this, so after either outcome later lazyLoad
	 * calls send nothing. It stays false while a request is still in flight.
	 */
	private boolean mHasLoadedOnce; // 标志位，标志已经初始化完成

	public static XinFangIdScanResultBanLiProcessFragment newInstance(int index,String id) {
		Bundle args = new Bundle();
		args.putInt("index", index);
		args.putString("id", id);
		XinFangIdScanResultBanLiProcessFragment fragment = new XinFangIdScanResultBanLiProcessFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in a field, so setup and the first lazyLoad call run only on
		// the first onCreateView of this instance.
		if(view==null){
		view = inflater.inflate(R.layout.xinfang_id_scan_result_banli_process, container,false);
		view.setVisibility(View.GONE);
		listView = (ListView) view.findViewById(R.id.xinfang_id_scan_result_banli_process_listview);
		processList = new ArrayList<XinFangIDScanProcessBean>();
		// The adapter holds this same list object, which onSuccess refills in place before calling
		// notifyDataSetChanged.
		adapter = new XinFangIDScanResultBaiLiProcessAdapter(getActivity(), processList);
		listView.setAdapter(adapter);
		xinfangID = getArguments().getString("id");
		Log.e("", "-----------"+TAG+xinfangID);
		isPrepared = true;
		lazyLoad();
		}
		// A cached view may still be attached to its old parent, and the framework throws when it
		// adds a view that already has a parent.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	protected void lazyLoad() {
		if (isPrepared && isVisible && !mHasLoadedOnce) {
			asyncHttpClient = new AsyncHttpClient();
			String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_PROCESS, xinfangID);
			asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
				public void onSuccess(String result) {
					Log.e("", "--------"+TAG+result);
					ShowLoadDialog.getInstance().dismiss();
					mHasLoadedOnce = true;
					Gson gson = new Gson();
					// Cleared before refilling so that entries are not duplicated.
					processList.clear();
					ArrayList<XinFangIDScanProcessBean> list = gson
							.fromJson(
									result,
									new TypeToken<ArrayList<XinFangIDScanProcessBean>>() {
									}.getType());
					for (int i = 0; i < list.size(); i++) {
						XinFangIDScanProcessBean bean = list.get(i);
						processList.add(bean);
					}
					// With an empty array the view stays GONE and only a toast appears, and the
					// toast is skipped when the fragment has no activity.
					if (processList.size() == 0) {
						if (getActivity() != null) {
							Toast.makeText(getActivity(), "暂无办理流程", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						view.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onFailure(Throwable error) {
					super.onFailure(error);
					mHasLoadedOnce = true;
					ShowLoadDialog.getInstance().dismiss();
					if (getContext() != null) {
						ShowLoadDialog.showFailToast(getContext(),"网络请求失败");
					}
				}
			});
		}
	}
}
