/*
 * Shows the detail of one petition record passed in by the launching activity, and lets the user
 * open its handling process, list and download its attachments, or move on to the evaluation
 * screen. onCreate reads the "process" list and the first "redata" record from the intent, then
 * initViews fills the labels from that record and initEvents wires the click handlers. Each button
 * starts its own asynchronous HTTP request through the shared AsyncHttpClient. The evaluation
 * button fires two requests whose callbacks share the chaXun counter, so that PingJiaActivity
 * opens only once both have answered.
 */
package com.sytebex.www.yangguangxinfang.taizhou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.www.yangguangxinfang.taizhou.adapter.FuJianAdapter;
import com.sytebex.www.yangguangxinfang.taizhou.bean.AttachBean;
import com.sytebex.www.yangguangxinfang.taizhou.bean.Pjinfo;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ProcessYes;
import com.sytebex.www.yangguangxinfang.taizhou.bean.ReData;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;
import com.sytebex.www.yangguangxinfang.taizhou.util.MyFileDownloadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinFangIDQueryResultActivity extends ActionBarActivity {

    private String TAG = "XinFangIDQueryResultActivity";

    private TextView name_TextView;
    private TextView xinfang_num_TextView;
    private TextView title_TextView;
    private TextView banli_process_TextView;
    private TextView banli_result_TextView;
    private TextView wuxiao_TextView;
    private Button estimate_Button;
    private TextView fujian_TextView;
    /**
     * The record that every label and request on this screen reads; it is always element 0 of the
     * "redata" list.
     */
    private ReData mRedata;
    private Intent intent;
    private Bundle bundle;
    /**
     * Holds only the "process" list, so BanLiProcessActivity receives that extra and none of the
     * others in this activity's intent.
     */
    private Bundle processBundle;
    private AsyncHttpClient asyncHttpClient;
    private JSONObject jsonObject = null;
    private JSONArray jsonArray = null;
    private List<Pjinfo> listPjInfo;
    /**
     * Created fresh on each evaluation click, then filled with "pingjia" and "isCanPj" extras by
     * the two request callbacks before it is started.
     */
    private Intent pingJiaIntent;
    private ScrollView mScrollView;
    private Spinner company_Spinner;
    private EditText company_EditText;
    private TextView company_content_tv;
    private TextView tv;

    private Spinner department_Spinner;

    private EditText department_EditText;
    private TextView department_content_tv;
    private TextView tv1;
    private TextView company_level_tv;
    private int company_id;
    private String company_str;
    private int department_id;
    private String department_str;
    private TextView department_level_tv;
    private TextView tv2;
    private List<AttachBean> mAttachList;
    private ListView listView;
    private MyFileDownloadDialog dialog;
    private PopupWindow popWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinfang_id_query_result);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        asyncHttpClient = new AsyncHttpClient();
        intent = getIntent();
        bundle = intent.getExtras();
        processBundle = new Bundle();
        // The list is put into processBundle as the same object reference, not a copy, so both
        // bundles point at one list.
        List<ProcessYes> mList = (List<ProcessYes>) bundle.getSerializable("process");
        processBundle.putSerializable("process", (Serializable) mList);
        List<ReData> redataList = (List<ReData>) intent.getSerializableExtra("redata");
        // The "redata" extra must be a non-empty list; only its first record is shown and later
        // ones are ignored.
        mRedata = redataList.get(0);
        initViews();
        initEvents();
    }

    @SuppressLint("InflateParams")
    public void initViews() {
        mScrollView = (ScrollView) findViewById(R.id.query_result_scrollview);
        name_TextView = (TextView) findViewById(R.id.query_result_name);
        // The indices passed to setFont match each label's prefix length: 3 for "姓名：" and "标题：", 4
        // for "信访号：", so only the prefix part of the text is marked.
        name_TextView.setText(FontSetting.setFont("姓名：" + mRedata.getVisitorname(), 0, 3));
        xinfang_num_TextView = (TextView) findViewById(R.id.query_result_xinfang_num);
        xinfang_num_TextView.setText(FontSetting.setFont("信访号：" + mRedata.getId(), 0, 4));
        title_TextView = (TextView) findViewById(R.id.query_result_title);
        // getTitle must not be null here, since length() is called on it directly; an empty title
        // gets the placeholder text instead.
        if (mRedata.getTitle().length() == 0) {
            title_TextView.setText(FontSetting.setFont("标题：信访人未填写标题", 0, 3));
        } else {
            title_TextView.setText(FontSetting.setFont("标题：" + mRedata.getTitle(), 0, 3));
        }
        //办理流程部分
        banli_process_TextView = (TextView) findViewById(R.id.query_result_banli_process);
        //办理附件Button
        fujian_TextView = (TextView) findViewById(R.id.query_result_banli_fujian);
        //办理结果部分
        banli_result_TextView = (TextView) findViewById(R.id.query_result_banli_result);
        // Null and empty results both fall back to the "no result yet" text.
        if (mRedata.getResult() == null || "".equals(mRedata.getResult())) {
            banli_result_TextView.setText("暂无办理结果");
        } else {
            // Concatenating with "" turns the Spanned from Html.fromHtml into a plain String, so
            // tags are removed but no bold or link styling survives in the TextView.
            banli_result_TextView.setText("" + Html.fromHtml(mRedata.getResult()));
        }

        //评价Button
        estimate_Button = (Button) findViewById(R.id.query_result_estimate);
        estimate_Button.setOnClickListener(new ClickListener());

        //无效件
        wuxiao_TextView = (TextView) findViewById(R.id.query_result_wuxiao);
        // For isxf "-11" or "-21" the whole detail scroll view is hidden and the not-handled
        // message replaces it.
        if ("-11".equals(mRedata.getIsxf()) || "-21".equals(mRedata.getIsxf())) {
            mScrollView.setVisibility(View.GONE);
            wuxiao_TextView.setVisibility(View.VISIBLE);
            wuxiao_TextView.setText("由于你的来信不符合国务院《信访条例》的相关要求，因此难以具体办理，请谅解。");
        }
        // For isxf "10" or "20" the same swap happens, with the message that the letter is still
        // being sorted; the two checks cannot both match one value.
        if ("10".equals(mRedata.getIsxf()) || "20".equals(mRedata.getIsxf())) {
            mScrollView.setVisibility(View.GONE);
            wuxiao_TextView.setVisibility(View.VISIBLE);
            wuxiao_TextView.setText("该信访件仍处于分拣阶段，无具体数据查看，请谅解。");
        }
    }


    public void initEvents() {
        banli_process_TextView.setOnClickListener(new ClickListener());
        fujian_TextView.setOnClickListener(new ClickListener());
    }


    /**
     * One class serves all three clickable views and picks the action from the clicked view's id;
     * each view gets its own instance, and none holds state of its own.
     */
    class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //办理流程
                case R.id.query_result_banli_process:
                    // The process screen opens only when the "isprocess" extra is exactly "yes";
                    // any other value, or a missing extra, shows a toast instead.
                    if ("yes".equals(bundle.get("isprocess"))) {
                        Intent intent = new Intent(XinFangIDQueryResultActivity.this,
                                BanLiProcessActivity.class);
                        intent.putExtras(processBundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(XinFangIDQueryResultActivity.this, "该信件没有相关办理流程", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //查看办理附件
                case R.id.query_result_banli_fujian:
                    //判断是否有附件,先调用接口获取附件，再提醒
                    //如果有附件, 查看详细列表点击下载
                    getAttach(mRedata.getId(), Integer.parseInt(mRedata.getIsend()));
                    // getIsend must hold decimal integer text, because it is parsed before the
                    // attachment request is built.
                    break;
                //评价
                case R.id.query_result_estimate:
                    // The intent is prepared first because both request callbacks write extras
                    // into it and the later one to finish may start it.
                    pingJiaIntent = new Intent(XinFangIDQueryResultActivity.this, PingJiaActivity.class);
                    pingJiaIntent.putExtra("xfid",mRedata.getId());
                    getPingJiaXinXi(mRedata.getId());
                    getIsCanPj(mRedata.getId());
                    // Both requests are already posted when the loading dialog is shown; the
                    // callback that brings chaXun to 2 dismisses it.
                    ShowLoadDialog.getInstance().showActivityAnimation(XinFangIDQueryResultActivity.this,"正在获取数据");
                default:
                    break;
            }
        }
    }

    /**
     * Sends both grades and comments for record id to the evaluation endpoint; a "success" result
     * closes this activity, while any other result only shows a toast.
     */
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
                    // A reply that is not JSON, or that lacks "result", goes to the catch block,
                    // where only a stack trace is printed and no message is shown to the user.
                    jsonObject = new JSONObject(content);
                    String result = jsonObject.getString("result");
                    if ("success".equals(result)) {
                        Toast.makeText(XinFangIDQueryResultActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(XinFangIDQueryResultActivity.this, "评价失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Toast.makeText(XinFangIDQueryResultActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //定义全局变量，只用于协调获取评价信息和是否可以评价两个网络请求
    private int chaXun;

    public void getPingJiaXinXi(String xfid) {
        RequestParams params = new RequestParams();
        params.put("xfid", xfid);
        asyncHttpClient.post(MyConstants.CHA_XUN_PING_JIA, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.e(TAG, "已有评价信息查询成功:" + content);
                // The raw response body is passed on unparsed, so PingJiaActivity has to read its
                // format itself.
                pingJiaIntent.putExtra("pingjia",content);
                chaXun++;
                if (chaXun == 2){
                    ShowLoadDialog.getInstance().dismiss();
                    // The reset to 0 lets the next evaluation click count from zero again.
                    chaXun = 0;
                    startActivity(pingJiaIntent);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Toast.makeText(XinFangIDQueryResultActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                chaXun++;
                if (chaXun == 2){
                    ShowLoadDialog.getInstance().dismiss();
                    chaXun = 0;
                }
            }
        });
    }


    //查询是否可以评价
    public void getIsCanPj(String xfid) {
        RequestParams params = new RequestParams();
        params.put("xfid", xfid);
        asyncHttpClient.post(MyConstants.IS_CAN_PING_JIA, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.e(TAG, "是否可以评价查询成功:" + content);
                // Like "pingjia", this is the unparsed response text.
                pingJiaIntent.putExtra("isCanPj",content);
                chaXun++;
                if (chaXun == 2){
                    ShowLoadDialog.getInstance().dismiss();
                    chaXun = 0;
                    startActivity(pingJiaIntent);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                Log.e(TAG, "是否可以评价查询失败:" + error);
                Toast.makeText(XinFangIDQueryResultActivity.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                chaXun++;
                if (chaXun == 2){
                    ShowLoadDialog.getInstance().dismiss();
                    chaXun = 0;
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in onCreate simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getAttach(String xfid, int isend) {
        // A new client replaces the field each time the attachment list is requested, so later
        // requests made from this activity use this instance.
        asyncHttpClient = new AsyncHttpClient();
        // MessageFormat puts xfid into placeholder {0} and isend into {1}; the int is formatted
        // with locale grouping, so 5 gives "5" but 1234 would give "1,234" in an English locale.
        String url = MessageFormat.format(MyConstants.GET_ATTACH_URL, xfid, isend);
        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                ShowLoadDialog.getInstance().dismiss();
                Log.e("sdc", "获取附件成功" + content);
                Gson gson = new Gson();
                // The body must be a JSON array of AttachBean objects; an array with no elements
                // leads to the "no attachments" toast.
                mAttachList = gson.fromJson(content, new TypeToken<List<AttachBean>>() {
                }.getType());
                if (mAttachList.size() == 0) {
                    Toast.makeText(XinFangIDQueryResultActivity.this,"没有相关附件", Toast.LENGTH_SHORT).show();
                }else {
                    popWindow(mAttachList);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                ShowLoadDialog.getInstance().dismiss();
                ShowLoadDialog.showFailToast(XinFangIDQueryResultActivity.this, "网络请求失败");
            }
        });
    }

    /**
     * 显示查询结果附件的PopWindow
     */
    @SuppressLint("NewApi")
    private void popWindow(final List<AttachBean> list) {
        // Builds a full-width popup that lists the attachments and dims this window while it is
        // open.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.fujian_pop_window, null);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The screen width in pixels becomes the popup width, while the height wraps the list
        // content.
        int width = size.x;
        int height = size.y;
        Log.v("zxy", "width=" + width + ",height=" + height);

        // 创建PopupWindow对象，view为PopupWindow的内容布局，即listview的布局
        popWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);// 中间两个参数是width和height
        // A background drawable is set together with setOutsideTouchable so that touches outside
        // the popup dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);

        //设置透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window alpha drops to 0.8 while the popup is open; the dismiss listener below puts
        // it back to 1.0, so every way of closing the popup restores it.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);

        //监听关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });


        // 显示PopupWindow，其中：
        // 第一个参数是PopupWindow的父View，第二个参数是PopupWindow相对父View的位置，
        // 第三个参数和第四个参数分别是PopupWindow相对父View的x和y偏移

        //相对于信访扫描Activity的布局
        popWindow.showAtLocation(inflater.inflate(R.layout.xinfang_id_scan_activity, null), Gravity.CENTER, 0, 0);


        listView = (ListView) view.findViewById(R.id.fujian_list_view);
        FuJianAdapter mAdapter = new FuJianAdapter(this, list);
        listView.setAdapter(mAdapter);
        //监听事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {

                // Each tap builds a new download dialog from the tapped item's name and path and
                // starts the download at once; the field keeps only the most recent dialog.
                dialog = new MyFileDownloadDialog(XinFangIDQueryResultActivity.this,
                        list.get(position).getAttachmentName(),
                        list.get(position).getAttachmentPath());
                dialog.startDownloadFile();
            }
        });
    }

}
