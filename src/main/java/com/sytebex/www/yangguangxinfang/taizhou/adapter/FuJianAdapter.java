/*
 * Lists attachment names: each row is the platform's one-line simple_list_item_1 view, showing
 * getAttachmentName of the AttachBean at that position.
 */
package com.sytebex.www.yangguangxinfang.taizhou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytebex.www.yangguangxinfang.taizhou.bean.AttachBean;

import java.util.List;

/**
 * 附件列表：附件名称
 */
public class FuJianAdapter extends BaseAdapter {
    private Context context;
    private List<AttachBean> mList;

    public FuJianAdapter(Context context, List<AttachBean> list) {
        this.context = context;
        // The list is kept by reference, so later changes to it appear only after
        // notifyDataSetChanged.
        this.mList = list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why a new or recycled row is
            // cast directly. Inflating against parent without attaching keeps the row's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getAttachmentName());
        return convertView;
    }
}
