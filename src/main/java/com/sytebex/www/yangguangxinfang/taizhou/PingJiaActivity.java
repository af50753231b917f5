package com.sytebex.www.yangguangxinfang.taizhou;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.taizhou.bean.IsCanPjBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.PingJiaBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价：显示已有评价，可以评价时提交对单位和部门的评价
 */
public class PingJiaActivity extends ActionBarActivity {

    private String xfid;
    private Spinner company_Spinner;
    private EditText company_EditText;
    private Spinner department_Spinner;
    private EditText department_EditText;
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ping_jia_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();

        xfid = getIntent().getStringExtra("xfid");
        Gson gson = new Gson();
        List<PingJiaBean> pingJiaList = gson.fromJson(getIntent().getStringExtra("pingjia"),
                new TypeToken<List<PingJiaBean>>() {
                }.getType());
        IsCanPjBean isCanPjBean = gson.fromJson(getIntent().getStringExtra("isCanPj"), IsCanPjBean.class);

        //已有的评价
        TextView given_TV = (TextView) findViewById(R.id.ping_jia_given);
        if (pingJiaList == null || pingJiaList.size() == 0) {
            given_TV.setText("暂无评价");
        } else {
            StringBuilder sb = new StringBuilder();
            for (PingJiaBean bean : pingJiaList) {
                sb.append(bean.getType1()).append("：").append(bean.getGrade1()).append("  ").append(bean.getContent1()).append("\n")
                        .append(bean.getType2()).append("：").append(bean.getGrade2()).append("  ").append(bean.getContent2()).append("\n");
            }
            given_TV.setText(sb.toString());
        }

        //可以评价时显示评价表单，否则显示原因
        View form = findViewById(R.id.ping_jia_form);
        if (isCanPjBean.getResultState()) {
            company_Spinner = (Spinner) findViewById(R.id.ping_jia_company_grade);
            company_EditText = (EditText) findViewById(R.id.ping_jia_company_content);
            department_Spinner = (Spinner) findViewById(R.id.ping_jia_department_grade);
            department_EditText = (EditText) findViewById(R.id.ping_jia_department_content);
            findViewById(R.id.ping_jia_summit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    asynPost(xfid, company_Spinner.getSelectedItem().toString(), company_EditText.getText().toString(),
                            department_Spinner.getSelectedItem().toString(), department_EditText.getText().toString());
                    ShowLoadDialog.getInstance().showActivityAnimation(PingJiaActivity.this, "正在提交");
                }
            });
        } else {
            form.setVisibility(View.GONE);
            TextView note_TV = (TextView) findViewById(R.id.ping_jia_note);
            note_TV.setVisibility(View.VISIBLE);
            note_TV.setText(isCanPjBean.getNote());
        }
    }

    public void asynPost(String id, String company_grade, String company_content, String department_grade, String department_content) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("grade1", company_grade);
        params.put("content1", company_content);
        params.put("grade2", department_grade);
        params.put("content2", department_content);
        asyncHttpClient.post(MyConstants.EVALUATE_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                try {
                    if ("success".equals(new JSONObject(content).getString("result"))) {
                        Toast.makeText(PingJiaActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PingJiaActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                Toast.makeText(PingJiaActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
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
