package com.sytebex.www.yangguangxinfang.taizhou;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人民建议征集
 */
public class RenMinJianYiActivity extends ActionBarActivity {

    private EditText name_EditText;
    private EditText phone_EditText;
    private EditText title_EditText;
    private EditText content_EditText;
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ren_min_jian_yi_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();

        name_EditText = (EditText) findViewById(R.id.ren_min_jian_yi_name);
        phone_EditText = (EditText) findViewById(R.id.ren_min_jian_yi_phone);
        title_EditText = (EditText) findViewById(R.id.ren_min_jian_yi_title);
        content_EditText = (EditText) findViewById(R.id.ren_min_jian_yi_content);
        Button summit_Button = (Button) findViewById(R.id.ren_min_jian_yi_summit);
        summit_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = name_EditText.getText().toString();
                String phone = phone_EditText.getText().toString();
                String title = title_EditText.getText().toString();
                String content = content_EditText.getText().toString();
                if (StrLegalJudgeUtil.isEmpty(name) || StrLegalJudgeUtil.isEmpty(phone) || StrLegalJudgeUtil.isEmpty(title) || StrLegalJudgeUtil.isEmpty(content)) {
                    Toast.makeText(RenMinJianYiActivity.this, "请完善以上的必填选项", Toast.LENGTH_SHORT).show();
                } else if (!StrLegalJudgeUtil.isChinese(name)) {
                    Toast.makeText(RenMinJianYiActivity.this, "请填写正确的中文姓名", Toast.LENGTH_SHORT).show();
                } else if (!StrLegalJudgeUtil.isMobiPhoneNum(phone)) {
                    Toast.makeText(RenMinJianYiActivity.this, "请检查电话号码是否填写正确", Toast.LENGTH_SHORT).show();
                } else {
                    asynPost(name, phone, title, content);
                    ShowLoadDialog.getInstance().showActivityAnimation(RenMinJianYiActivity.this, "正在提交");
                }
            }
        });
    }

    public void asynPost(String name, String phone, String title, String content) {
        RequestParams params = new RequestParams();
        params.put("visitorname", name);
        params.put("mobilephone", phone);
        params.put("title", title);
        params.put("content", content);
        asyncHttpClient.post(MyConstants.REN_MIN_JIAN_YI, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                try {
                    if ("success".equals(new JSONObject(content).getString("result"))) {
                        Toast.makeText(RenMinJianYiActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(RenMinJianYiActivity.this, "提交至服务器失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                Toast.makeText(RenMinJianYiActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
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
