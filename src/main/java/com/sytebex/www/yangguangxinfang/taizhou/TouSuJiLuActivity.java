package com.sytebex.www.yangguangxinfang.taizhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.taizhou.util.DataBaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录：扫描过的信访号，点击查看，长按删除
 */
public class TouSuJiLuActivity extends ActionBarActivity {

    private ListView listView;
    private DataBaseUtil dataBaseUtil;
    private List<RecordBean> recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tou_su_ji_lu_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        dataBaseUtil = new DataBaseUtil();
        dataBaseUtil.createDataBase(this, RecordBean.class);

        listView = (ListView) findViewById(R.id.tou_su_ji_lu_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TouSuJiLuActivity.this, XinFangIDScanActivity.class);
                intent.putExtra("id", recordList.get(position).getXinFangID());
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showList(dataBaseUtil.deleteData(recordList.get(position), "xinFangID"));
                Toast.makeText(TouSuJiLuActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showList(dataBaseUtil.selectData());
    }

    private void showList(List<RecordBean> list) {
        recordList = list;
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (RecordBean bean : list) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", "信访号：" + bean.getXinFangID());
            map.put("time", "记录时间：" + bean.getXinFangRecordTime());
            data.add(map);
        }
        listView.setAdapter(new SimpleAdapter(this, data, android.R.layout.simple_list_item_2,
                new String[]{"id", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataBaseUtil.releasePool();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
