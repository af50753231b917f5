package com.sytebex.www.yangguangxinfang.taizhou;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.adapter.XinFangIdScanViewPagerAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.bean.RecordBean;
import com.sytebex.www.yangguangxinfang.taizhou.util.DataBaseUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 二维码：扫描信访件的二维码，记录信访号并显示该信访件
 */
public class XinFangIDScanActivity extends ActionBarActivity {

    private static final int SCAN_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String id = getIntent().getStringExtra("id");
        if (id != null) {
            showXinFang(id);
        } else {
            // 调用扫码软件扫描二维码
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            try {
                startActivityForResult(intent, SCAN_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "请先安装二维码扫描软件", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK) {
            String id = data.getStringExtra("SCAN_RESULT");
            record(id);
            showXinFang(id);
        } else {
            finish();
        }
    }

    /** 记录扫描的信访号 */
    private void record(String id) {
        RecordBean recordBean = new RecordBean();
        recordBean.setXinFangID(id);
        recordBean.setXinFangRecordTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        DataBaseUtil dataBaseUtil = new DataBaseUtil();
        dataBaseUtil.createDataBase(this, RecordBean.class);
        dataBaseUtil.insertData(recordBean, "xinFangID");
        dataBaseUtil.releasePool();
    }

    /** 以tab显示信访件 */
    private void showXinFang(String id) {
        setContentView(R.layout.xinfang_id_scan_activity);
        ViewPager viewPager = (ViewPager) findViewById(R.id.xinfang_id_scan_viewpager);
        viewPager.setAdapter(new XinFangIdScanViewPagerAdapter(getSupportFragmentManager(), this, id,
                getResources().getStringArray(R.array.xinfang_id_scan_tab_title)));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.xinfang_id_scan_tabs);
        tabLayout.setupWithViewPager(viewPager);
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
