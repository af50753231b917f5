/*
 * Renders query results as rows of three labelled lines from each ReData: petition number, title
 * and visit time. getView inflates id_num_query_result_item only when no row is recycled and
 * stores its three TextViews in a ViewHolder tag. On reuse it only rebinds the text.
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
import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;

import java.util.List;

/**
 * 查询结果列表：信访号、标题、信访时间
 */
public class IDNumQueryResultAdapter extends BaseAdapter {
    private List<ReData> mList;
    private Context context;

    public IDNumQueryResultAdapter(List<ReData> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout params, which the lint
            // suppression above covers. The ListView then gives the row default params.
            convertView = LayoutInflater.from(context).inflate(R.layout.id_num_query_result_item, null);
            holder = new ViewHolder();
            holder.xinfangID_TV = (TextView) convertView.findViewById(R.id.id_num_query_result_item_xinfang_id);
            holder.title_TV = (TextView) convertView.findViewById(R.id.id_num_query_result_item_title);
            holder.time_TV = (TextView) convertView.findViewById(R.id.id_num_query_result_item_time);
            convertView.setTag(holder);
        } else {
            // This adapter has a single row type, so a recycled row always carries the ViewHolder
            // set above.
            holder = (ViewHolder) convertView.getTag();
        }
        ReData reData = mList.get(position);
        // The end index of each setFont range equals the label's length: 信访号： is 4 characters, 标题：
        // is 3 and 信访时间： is 5. So the range 0 to n covers exactly the label and not the value.
        holder.xinfangID_TV.setText(FontSetting.setFont("信访号：" + reData.getId(), 0, 4));
        holder.title_TV.setText(FontSetting.setFont("标题：" + reData.getTitle(), 0, 3));
        holder.time_TV.setText(FontSetting.setFont("信访时间：" + reData.getVisittime(), 0, 5));
        return convertView;
    }

    class ViewHolder {
        private TextView xinfangID_TV;
        private TextView title_TV;
        private TextView time_TV;
    }
}
