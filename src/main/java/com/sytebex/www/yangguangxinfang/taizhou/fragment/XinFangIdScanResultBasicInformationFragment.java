/*
 * Shows the basic record of one petition case looked up by its id. onCreateView inflates a hidden
 * view once, binds the text views, reads the id argument, marks the fragment prepared and calls
 * lazyLoad. lazyLoad sends at most one request, gated by isPrepared, the inherited isVisible flag
 * and mHasLoadedOnce; the JSON reply fills labelled text fields before the view is made visible. A
 * reply whose Message is "无数据！" closes the host activity with a hint instead of showing fields.
 * The loading dialog opened in onCreateView is dismissed on success or failure.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDScanBasicInformationBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class XinFangIdScanResultBasicInformationFragment extends BaseFragment {
    private static String TAG = "XinFangIdScanResultBasicInformationFragment";
    private TextView name_TV;                                           //姓名
    private TextView idNum_TV;                                          //身份证号码
    private TextView telphone_TV;                                       //手机号
    private TextView address_TV;                                        //地址
    private TextView fixTel_TV;                                         //固定电话
    private TextView xinfangId_TV;                                      //信访编号
    private TextView xingfangWay_TV;                                    //信访形式
    private TextView deadline_TV;                                       //办理期限
    private TextView xinfangDate_TV;                                    //信访日期
    private TextView registerCom_TV;                                    //登记单位
    private TextView limitTime_TV;                                      //限办结时间
    private TextView title_TV;                                          //标题
    private TextView source_TV;                                         //信访来源
    private TextView purpose_TV;                                        //信访目的
    private TextView reason_TV;                                         //信访原因
    private TextView category_TV;                                       //内容分类
    private TextView problemBelong_TV;                                  //问题属地

    /**
     * Case id taken from the "id" argument in onCreateView; passed as argument 0 to MessageFormat
     * when building the request URL.
     */
    private String xinfangID;


    private AsyncHttpClient asyncHttpClient;
    /**
     * Root view inflated once and kept; later onCreateView calls reuse it, so bound fields and
     * loaded data survive view recreation.
     */
    private View view;
    /**
     * Becomes true only after the text views are bound, so a lazyLoad call that arrives earlier
     * returns without touching null views.
     */
    private boolean isPrepared;/** 是否已被加载过一次，第二次就不再去请求数据了 */
    /**
     * Set on both success and failure, so a failed request is not retried by later lazyLoad calls.
     */
    private boolean mHasLoadedOnce;

    /**
     * Builds the fragment with its arguments; only "id" is read in this file, and "index" is
     * stored but not read here.
     */
    public static XinFangIdScanResultBasicInformationFragment newInstance(int page, String id) {

        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", id);
        XinFangIdScanResultBasicInformationFragment fragment = new XinFangIdScanResultBasicInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation, binding and the first load happen only while no view is cached; later calls
        // skip straight to returning the cached view.
        if (view == null) {
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");
            view = inflater.inflate(R.layout.xinfang_id_scan_result_basic_information, container, false);
            // Kept hidden until onSuccess fills the fields, so empty labels are never shown while
            // loading.
            view.setVisibility(View.GONE);
            name_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_name);
            idNum_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_id_num);
            telphone_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_tel_num);
            address_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_address);
            fixTel_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_fix_tel);
            xinfangId_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_id);
            xingfangWay_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_way);
            deadline_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_banli_deadline);
            xinfangDate_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_date);
            registerCom_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_register_company);
            limitTime_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_limit_time);
            title_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_title);
            source_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_source);
            purpose_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_purpose);
            reason_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_xinfang_reason);
            category_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_category);
            problemBelong_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_result_basic_information_problem_belong);
            xinfangID = getArguments().getString("id");
            Log.e("", "-----------" + TAG + xinfangID);
            // Must be set before lazyLoad so its guard can pass; the load still waits if the
            // fragment is not visible yet.
            isPrepared = true;
            lazyLoad();

        }
        // A cached view may still be attached to the container from an earlier call, and Android
        // lets a view have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;

    }

    @Override
    protected void lazyLoad() {
        // Any one failed condition skips the request: views not bound yet, fragment not on screen,
        // or a reply already handled once.
        if (!isPrepared || !isVisible || mHasLoadedOnce ) {
            return;
        }
        asyncHttpClient = new AsyncHttpClient();
        String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_BASIC, xinfangID);
        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                Log.e("", "--------" + TAG + content);
                ShowLoadDialog.getInstance().dismiss();
                // Marked as loaded before parsing, so a "no data" reply or a parse error also ends
                // further loads.
                mHasLoadedOnce = true;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // get throws JSONException when there is no "Message" key; the catch only
                    // prints it and execution continues below, so such a reply is parsed as a full
                    // record.
                    Object message = jsonObject.get("Message");
                    if ("无数据！".equals(message)){
                        // The reply may arrive after the fragment has left its activity; the toast
                        // and finish are skipped then, but the method still returns without
                        // filling fields.
                        if (getActivity() != null) {
                            Toast.makeText(getContext(),"无该信访件记录,您可以通过长按该条信访件，实现删除",Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        }
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                XinFangIDScanBasicInformationBean xinFangIDScanBasicInformationBean = gson.fromJson(content, XinFangIDScanBasicInformationBean.class);
                view.setVisibility(View.VISIBLE);
                // The last two arguments span the label including its full-width colon: "姓名：" is
                // three characters, hence 0 to 3, and "证件号码：" is five, hence 0 to 5.
                name_TV.setText(FontSetting.setFont("姓名：" + xinFangIDScanBasicInformationBean.getVisitorName(), 0, 3));
                idNum_TV.setText(FontSetting.setFont("证件号码：" + xinFangIDScanBasicInformationBean.getIdCard(), 0, 5));
                telphone_TV.setText(FontSetting.setFont("手机号：" + xinFangIDScanBasicInformationBean.getMobile(), 0, 4));
                address_TV.setText(FontSetting.setFont("住址：" + xinFangIDScanBasicInformationBean.getAddress(), 0, 3));
                // A null or empty fixed phone shows "暂无" instead of an empty value; the reason and
                // problem-area fields below follow the same pattern.
                if (xinFangIDScanBasicInformationBean.getTelPhone() == null || "".equals(xinFangIDScanBasicInformationBean.getTelPhone())) {
                    fixTel_TV.setText(FontSetting.setFont("固定电话：暂无", 0, 5));
                } else {
                    fixTel_TV.setText(FontSetting.setFont("固定电话：" + xinFangIDScanBasicInformationBean.getTelPhone(), 0, 5));
                }
                xinfangId_TV.setText(FontSetting.setFont("信访编号：" + xinFangIDScanBasicInformationBean.getXfId(), 0, 5));
                xingfangWay_TV.setText(FontSetting.setFont("信访形式：" + xinFangIDScanBasicInformationBean.getWay(), 0, 5));
                deadline_TV.setText(FontSetting.setFont("限办天数：" + xinFangIDScanBasicInformationBean.getLimitDays(), 0, 5));
                // Keeps only the text before the first space of the visit time, so "A B" gives
                // "A"; a value without a space is shown whole.
                String[] split = xinFangIDScanBasicInformationBean.getVisitTime().split(" ");
                xinfangDate_TV.setText(FontSetting.setFont("信访日期：" + split[0], 0, 5));
                registerCom_TV.setText(FontSetting.setFont("登记单位：" + xinFangIDScanBasicInformationBean.getAddOrg(), 0, 5));
                limitTime_TV.setText(FontSetting.setFont("限办结时间：" + xinFangIDScanBasicInformationBean.getLimitTime(), 0, 5));
                title_TV.setText(FontSetting.setFont("标题：" + xinFangIDScanBasicInformationBean.getTiTle(), 0, 3));
                source_TV.setText(FontSetting.setFont("信访来源：" + xinFangIDScanBasicInformationBean.getSource(), 0, 5));
                purpose_TV.setText(FontSetting.setFont("信访目的：" + xinFangIDScanBasicInformationBean.getAim(), 0, 5));
                if (xinFangIDScanBasicInformationBean.getXfCy() == null || "".equals(xinFangIDScanBasicInformationBean.getXfCy())) {
                    reason_TV.setText(FontSetting.setFont("信访原因：暂无", 0, 5));
                } else {
                    reason_TV.setText(FontSetting.setFont("信访原因：" + xinFangIDScanBasicInformationBean.getXfCy(), 0, 5));
                }
                category_TV.setText(FontSetting.setFont("内容分类：" + xinFangIDScanBasicInformationBean.getQuestionType(), 0, 5));
                if (xinFangIDScanBasicInformationBean.getQuestionArea() == null || "".equals(xinFangIDScanBasicInformationBean.getQuestionArea())) {
                    problemBelong_TV.setText(FontSetting.setFont("问题属地：暂无", 0, 5));
                } else {
                    problemBelong_TV.setText(FontSetting.setFont("问题属地：" + xinFangIDScanBasicInformationBean.getQuestionArea(), 0, 5));
                }

            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Counted as loaded so later visibility changes don't resend; the toast is shown
                // only while a context is still attached.
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                if (getContext() != null) {
                    ShowLoadDialog.showFailToast(getContext(), "网络请求失败");
                }
            }
        });


    }
}
