package com.sytebex.www.yangguangxinfang.taizhou;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 法规政策：分页的法规列表，点击查看法规内容
 */
public class PolicyLawActivity_Database extends ActionBarActivity {

    private List<String> idList = new ArrayList<String>();
    private List<String> titleList = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private AsyncHttpClient asyncHttpClient;
    /** 下一次加载的页码 */
    private int pageNum = 1;
    private boolean isLoading;
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_law_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();

        ListView listView = (ListView) findViewById(R.id.policy_law_list_view);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleList);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑动到底部时加载下一页
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadPage();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getDetail(idList.get(position));
            }
        });
        loadPage();
    }

    private void loadPage() {
        if (isLoading || isLastPage) {
            return;
        }
        isLoading = true;
        ShowLoadDialog.getInstance().showActivityAnimation(this, "正在加载");
        asyncHttpClient.get(MessageFormat.format(MyConstants.POLICY_LAW_LIST, String.valueOf(pageNum)), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                isLoading = false;
                try {
                    JSONArray jsonArray = new JSONArray(content);
                    if (jsonArray.length() == 0) {
                        isLastPage = true;
                        return;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject law = jsonArray.getJSONObject(i);
                        idList.add(law.getString("id"));
                        titleList.add(law.getString("title"));
                    }
                    pageNum++;
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                isLoading = false;
                ShowLoadDialog.showFailToast(PolicyLawActivity_Database.this, "网络请求失败");
            }
        });
    }

    private void getDetail(String lawId) {
        ShowLoadDialog.getInstance().showActivityAnimation(this, "正在加载");
        asyncHttpClient.get(MessageFormat.format(MyConstants.POLICY_LAW_DETAIL, lawId), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ShowLoadDialog.getInstance().dismiss();
                try {
                    JSONObject law = new JSONObject(content);
                    new AlertDialog.Builder(PolicyLawActivity_Database.this)
                            .setTitle(law.getString("title"))
                            .setMessage(law.getString("content"))
                            .setPositiveButton("关闭", null)
                            .show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(PolicyLawActivity_Database.this, "网络请求失败");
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
