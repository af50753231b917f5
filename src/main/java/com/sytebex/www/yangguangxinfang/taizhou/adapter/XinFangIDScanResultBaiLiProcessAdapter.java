/*
 * Fills list rows that each show one transfer step in a petition's handling, taken from a list of
 * XinFangIDScanProcessBean. getView reuses recycled row views through a ViewHolder stored as the
 * view's tag, so findViewById runs only when a row is first inflated. Each row gets six labelled
 * fields plus a status line derived from the bean's isEnd value, and every text is passed through
 * FontSetting.setFont before it is set.
 */
package com.sytebex.www.yangguangxinfang.taizhou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDScanProcessBean;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;

import java.util.List;

public class XinFangIDScanResultBaiLiProcessAdapter extends BaseAdapter{
	private Context context;
	/** 定义列表集合 */
	private List<XinFangIDScanProcessBean> mList;
	
	
	
	/**
	 * The adapter keeps the caller's list itself rather than a copy, so changes to it appear once
	 * the caller calls notifyDataSetChanged; a null list makes getCount throw.
	 */
	public XinFangIDScanResultBaiLiProcessAdapter(Context context,
			List<XinFangIDScanProcessBean> list) {
		super();
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row to reuse, so the layout is inflated
		// with no parent and its child views are looked up once; the lint warning about the null
		// root is suppressed on the method.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.xinfang_id_scan_result_banli_process_list_item, null);
			
			holder = new ViewHolder();
			holder.xinfangID_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_xinfang_id);
			holder.deliveryNum_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_delivery_num);
			holder.banliAgency_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_banli_agency);
			holder.banliDepartment_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_banli_department);
			holder.operator_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_operator);
			holder.whereAgency_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_where_agency);
			holder.banliTime_TV = (TextView) convertView.findViewById(R.id.xinfang_id_scan_result_banli_process_list_item_banli_time);
			
			
			// Storing the holder as the tag is what lets the else branch get the views back
			// without searching the layout again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Each label prefix is five characters long (信访编号： is four characters plus the colon),
		// which matches the 0, 5 passed to FontSetting.setFont; the status prefix 状态： is three
		// characters, hence the 0, 3 used below.
		holder.xinfangID_TV.setText(FontSetting.setFont("信访编号："+mList.get(position).getXfId(), 0, 5));
		holder.deliveryNum_TV.setText(FontSetting.setFont("转交编号："+mList.get(position).getZsjbId(), 0, 5));
		holder.banliAgency_TV.setText(FontSetting.setFont("转交单位："+mList.get(position).getSendorgName(), 0, 5));
		holder.banliDepartment_TV.setText(FontSetting.setFont("承办单位："+mList.get(position).getReceiveOrgName(), 0, 5));
		holder.operator_TV.setText(FontSetting.setFont("转交时间："+mList.get(position).getSendTime(), 0, 5));
		holder.whereAgency_TV.setText(FontSetting.setFont("办理方式："+mList.get(position).getHandlemode(), 0, 5));
		
		//判断查询到的办理状态
		if(1 == mList.get(position).getIsEnd()){
			// isEnd 1 shows the finished text and 0 the unfinished one; any other value sets no
			// text, so a recycled row keeps the status it showed before.
			holder.banliTime_TV.setText(FontSetting.setFont("状态：已办结", 0, 3));
		}else if(mList.get(position).getIsEnd() == 0){
			holder.banliTime_TV.setText(FontSetting.setFont("状态：未办结", 0, 3));
		}
		return convertView;
	}
	/**
	 * Caches the seven TextViews of one row; operator_TV receives the 转交时间 line, whereAgency_TV
	 * the 办理方式 line and banliTime_TV the status line.
	 */
	class ViewHolder {
		private TextView xinfangID_TV;
		private TextView deliveryNum_TV;
		private TextView banliAgency_TV;
		private TextView banliDepartment_TV;
		private TextView operator_TV;
		private TextView whereAgency_TV;
		private TextView banliTime_TV;
	}
}
