package com.sytebex.www.yangguangxinfang.taizhou;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytebex.www.yangguangxinfang.taizhou.bean.ProcessYes;

import java.util.ArrayList;
import java.util.List;

/**
 * 办理流程，每行一个步骤
 */
public class BanLiProcessActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banli_process_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        List<ProcessYes> processList = (List<ProcessYes>) getIntent().getSerializableExtra("process");
        List<String> steps = new ArrayList<String>();
        for (ProcessYes process : processList) {
            steps.add("转交单位：" + process.getSendorgname()
                    + "\n承办单位：" + process.getReceiveorgname()
                    + "\n转交时间：" + process.getSendtime()
                    + "\n办理方式：" + process.getHandlemode());
        }
        ListView listView = (ListView) findViewById(R.id.banli_process_list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, steps));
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
