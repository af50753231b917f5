package com.sytebex.www.yangguangxinfang.taizhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询评价：按信访号或按姓名+身份证号查询
 */
public class QueryEvaluateActivity extends ActionBarActivity {

    private EditText phone_EditText;
    private EditText xinfangId_EditText;
    private EditText name_EditText;
    private EditText idCard_EditText;
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_evaluate_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();

        phone_EditText = (EditText) findViewById(R.id.query_evaluate_phone);
        xinfangId_EditText = (EditText) findViewById(R.id.query_evaluate_xinfang_id);
        name_EditText = (EditText) findViewById(R.id.query_evaluate_name);
        idCard_EditText = (EditText) findViewById(R.id.query_evaluate_id_card);
        findViewById(R.id.query_evaluate_by_xinfang_id).setOnClickListener(new ClickListener());
        findViewById(R.id.query_evaluate_by_id_card).setOnClickListener(new ClickListener());
    }

    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String phone = phone_EditText.getText().toString();
            switch (v.getId()) {
                //按信访号查询
                case R.id.query_evaluate_by_xinfang_id:
                    String xfid = xinfangId_EditText.getText().toString();
                    if (StrLegalJudgeUtil.isEmpty(xfid) || StrLegalJudgeUtil.isEmpty(phone)) {
                        Toast.makeText(QueryEvaluateActivity.this, "请填写信访号和手机号", Toast.LENGTH_SHORT).show();
                    } else if (!StrLegalJudgeUtil.isMobiPhoneNum(phone)) {
                        Toast.makeText(QueryEvaluateActivity.this, "请检查电话号码是否填写正确", Toast.LENGTH_SHORT).show();
                    } else {
                        query(MessageFormat.format(MyConstants.QUERY_URL_1, xfid, phone), phone);
                    }
                    break;
                //按身份证号查询
                case R.id.query_evaluate_by_id_card:
                    String name = name_EditText.getText().toString();
                    String idCard = idCard_EditText.getText().toString();
                    if (StrLegalJudgeUtil.isEmpty(name) || StrLegalJudgeUtil.isEmpty(idCard) || StrLegalJudgeUtil.isEmpty(phone)) {
                        Toast.makeText(QueryEvaluateActivity.this, "请填写姓名、身份证号和手机号", Toast.LENGTH_SHORT).show();
                    } else if (!StrLegalJudgeUtil.IDCardValidate(idCard)) {
                        Toast.makeText(QueryEvaluateActivity.this, "请检查身份证号是否填写正确", Toast.LENGTH_SHORT).show();
                    } else if (!StrLegalJudgeUtil.isMobiPhoneNum(phone)) {
                        Toast.makeText(QueryEvaluateActivity.this, "请检查电话号码是否填写正确", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            query(MessageFormat.format(MyConstants.QUERY_URL_2, URLEncoder.encode(name, "UTF-8"), idCard, phone), phone);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void query(String url, final String phoneNum) {
        ShowLoadDialog.getInstance().showActivityAnimation(this, "正在查询");
        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String result = jsonObject.getString("result");
                    if ("success".equals(result)) {
                        ArrayList<ReData> reDataList = new Gson().fromJson(jsonObject.getJSONArray("reData").toString(),
                                new TypeToken<ArrayList<ReData>>() {
                                }.getType());
                        Intent intent = new Intent(QueryEvaluateActivity.this, IDNumQueryResultActivity.class);
                        intent.putExtra("redata", reDataList);
                        intent.putExtra("phoneNum", phoneNum);
                        startActivity(intent);
                    } else if ("none".equals(result)) {
                        Toast.makeText(QueryEvaluateActivity.this, "没有查询结果", Toast.LENGTH_SHORT).show();
                    } else if ("CxError".equals(result)) {
                        Toast.makeText(QueryEvaluateActivity.this, "服务器查询失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(QueryEvaluateActivity.this, "网络请求失败");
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
