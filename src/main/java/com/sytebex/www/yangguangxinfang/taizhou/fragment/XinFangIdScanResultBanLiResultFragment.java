/*
 * Shows the handling result for one record and lets the user download its attachments.
 * onCreateView shows a loading dialog, inflates a hidden view and calls lazyLoad, whose handlers
 * dismiss that dialog. On success the JSON reply becomes bean, the view is revealed and the result
 * text is set. Tapping the attachment text calls getAttach with the id and the bean's isEnd value.
 * A non-empty reply opens popWindow, a dimming popup in which tapping a row starts a file
 * download. The view stays hidden until bean is set, so the attachment text cannot be tapped
 * before bean exists.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.adapter.FuJianAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.bean.AttachBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDScanBasicInformationBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;
import com.sytebex.www.yangguangxinfang.taizhou.util.MyFileDownloadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.List;

public class XinFangIdScanResultBanLiResultFragment extends BaseFragment {

	private boolean isPrepared;
	private static String TAG = "XinFangIdScanResultBanLiResultFragment";
	private View view;
	private String xinfangID;
	private AsyncHttpClient asyncHttpClient;
	private XinFangIDScanBasicInformationBean bean;
	/**
	 * Both handlers in lazyLoad set this, so after either outcome later lazyLoad calls do nothing,
	 * and this class never retries a failed load.
	 */
	private boolean mHasLoadedOnce; // 标志位，标志已经初始化完成
	private List<AttachBean> mAttachList;
	private TextView result_TV,attach_TV;
	private PopupWindow popWindow;
	private ListView listView;
	private MyFileDownloadDialog dialog;

	public static XinFangIdScanResultBanLiResultFragment newInstance(int index,
			String id) {
		Bundle args = new Bundle();
		args.putInt("index", index);
		args.putString("id", id);
		XinFangIdScanResultBanLiResultFragment fragment = new XinFangIdScanResultBanLiResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			// Shown only on the first creation; the success and failure handlers in lazyLoad
			// dismiss it.
			ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");
			xinfangID = getArguments().getString("id");
			view = inflater.inflate(R.layout.xinfang_id_scan_result_banli_result, container, false);
			// Stays GONE until the basic-information reply arrives, and stays hidden for good if
			// that request fails.
			view.setVisibility(View.GONE);
			result_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_banli_result_tv);
			attach_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_banli_result_attach);
			attach_TV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "请稍后");
					// bean is non-null here, because the view becomes visible only after onSuccess
					// assigns it.
					getAttach(xinfangID,bean.getIsEnd());
					
				}
			});
			isPrepared = true;
			lazyLoad();
		}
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
			String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_BASIC, xinfangID);
			asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
				public void onSuccess(String result) {
					Log.e("", "--------" + TAG + result);
					ShowLoadDialog.getInstance().dismiss();
					mHasLoadedOnce = true;
					Gson gson = new Gson();
					bean = gson.fromJson(result,XinFangIDScanBasicInformationBean.class);
					view.setVisibility(View.VISIBLE);
					// A null or empty result shows 暂无 instead. The indices 0 and 5 span exactly
					// the five-character label 办理结果： before the line break.
					if(bean.getResult()==null||"".equals(bean.getResult())){
						result_TV.setText(FontSetting.setFont("办理结果：\n暂无", 0, 5));
					}else{
						result_TV.setText(FontSetting.setFont("办理结果：\n"+bean.getResult(), 0, 5));
					}
				}

				@Override
				public void onFailure(Throwable error) {
					super.onFailure(error);
					mHasLoadedOnce = true;
					ShowLoadDialog.getInstance().dismiss();
					if (getContext() != null) {
						ShowLoadDialog.showFailToast(getContext(), "网络请求失败");
					}
				}
			});
		}
	}
	/**
	 * Fetches the attachment list. The URL pattern gets the record id as its first argument and
	 * isEnd as its second, and both handlers dismiss the loading dialog that the click opened.
	 */
	private void getAttach(String xfid,int isend) {
		asyncHttpClient = new AsyncHttpClient();
		String url = MessageFormat.format(MyConstants.GET_ATTACH_URL, xfid, isend);
		asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
			public void onSuccess(String result) {
				ShowLoadDialog.getInstance().dismiss();
				Log.e("sdc", "获取附件成功" + result);
				Gson gson = new Gson();
				mAttachList = gson.fromJson(result,
						new TypeToken<List<AttachBean>>() {
						}.getType());
				// A detached fragment has no activity in which to show a toast or popup, so the
				// reply is dropped.
				if (getActivity() == null) {
					return;
				}
				if (mAttachList.size() == 0) {
					Toast.makeText(getActivity(), "没有相关附件", Toast.LENGTH_SHORT).show();
				} else {
					popWindow(mAttachList);
				}
			}
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				ShowLoadDialog.getInstance().dismiss();
				if (getActivity() != null) {
					ShowLoadDialog.showFailToast(getActivity(), "网络请求失败");
				}
			}
		});
	}
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void popWindow(final List<AttachBean> list){
		LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
		final View popupWindow_view = layoutInflater.inflate(
				R.layout.fujian_pop_window, null, false);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
        // 为获取屏幕宽、高
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        Log.v("zxy", "width="+width+",height="+height);
		popWindow = new PopupWindow(popupWindow_view,
				width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 要为popWindow设置一个背景才有效
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.setOutsideTouchable(true);
		//控制页面背景半透明
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
	    // Dims the whole activity window to 80% opacity while the popup is open; the dismiss
	    // listener sets it back to 1.
	    lp.alpha = 0.8f;
	    getActivity().getWindow().setAttributes(lp);
	    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
			    lp.alpha = 1f;
			    getActivity().getWindow().setAttributes(lp);
			}
		});
		View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.xinfang_id_scan_activity, null);
		popWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

		
		// The list is filled after the popup is shown, from the same list that was passed in.
		listView = (ListView) popupWindow_view.findViewById(R.id.fujian_list_view);
		listView.setAdapter(new FuJianAdapter(getActivity(),list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Each tap creates a new download dialog for the tapped row's name and path and
				// replaces the field's earlier reference.
				dialog = new MyFileDownloadDialog(getActivity(), list.get(position).getAttachmentName(),list.get(position).getAttachmentPath());
				dialog.startDownloadFile();
			}
		});
	}

}
