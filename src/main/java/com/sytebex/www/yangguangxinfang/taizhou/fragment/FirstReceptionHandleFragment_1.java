/*
 * Shows one record's first-reception details, fetched once by a SOAP web-service call and written
 * into thirteen text views. onCreateView inflates the layout hidden, binds the views, takes the
 * record id from the arguments and calls lazyLoad. The request callback parses the JSON reply and
 * fills the views. isPrepared, mHasLoadedOnce and the inherited isVisible decide whether lazyLoad
 * sends a request, so once any reply, success or failure, has arrived, no further request is sent.
 * The loading dialog opened at inflation is closed only by one of the two callbacks.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.http.HttpUtil;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FirstReceptionHandleFragment_1 extends BaseFragment {

    private boolean isPrepared;
    /**
     * Set by both callbacks, so a failed load is not retried by later lazyLoad calls either.
     */
    private boolean mHasLoadedOnce;
    private static String TAG = FirstReceptionHandleFragment_1.class.getSimpleName();
    /**
     * Cached across onCreateView calls, so the layout is inflated and the request started only on
     * the first call.
     */
    private View view;
    private String xinfangID;
    private TextView receptionCompany_TV;
    private TextView date_TV;
    private TextView people_TV;
    private TextView contactNum_TV;
    private TextView programeCompany_TV;
    private TextView entityCompany_TV;
    private TextView notAccept_TV;
    private TextView notAcceptReason_TV;
    private TextView disciplineSupervision_TV;
    private TextView companyNum_TV;
    private TextView mediationChannel_TV;
    private TextView mediationCompany_TV;
    private TextView justiceChannel_TV;

    public static FirstReceptionHandleFragment_1 newInstance(int page, String id) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", id);
        FirstReceptionHandleFragment_1 fragment = new FirstReceptionHandleFragment_1();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            // Opened before the guard in lazyLoad runs, so it stays up until onSus or onFail
            // dismisses it.
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(),"正在加载");//loading动画
            view = inflater.inflate(R.layout.first_reception_handle_1, container, false);
            // Stays hidden until a reply has been parsed, so the empty fields are never shown.
            view.setVisibility(View.GONE);
            xinfangID = getArguments().getString("id");
            //findViewId
            receptionCompany_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_reception_company);
            date_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_reception_date);
            people_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_reception_people);
            contactNum_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_contact_num);
            programeCompany_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_programe_company);
            entityCompany_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_entity_company);
            notAccept_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_not_accept);
            notAcceptReason_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_not_accept_reason);
            disciplineSupervision_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_discipline_supervision);
            companyNum_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_company_num);
            mediationChannel_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_mediation_channel);
            mediationCompany_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_mediation_company);
            justiceChannel_TV = (TextView)view.findViewById(R.id.first_reception_handle_1_justice_channel);
            isPrepared = true;
            lazyLoad();
        }
        // On later calls the cached view may still be attached to the old container, and Android
        // will not add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {

        // Returns without a request unless the views are bound, isVisible is true and no reply has
        // arrived yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return ;
        }
        SoapObject rpc = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_FIRST_RECEPTION_HANDLE_1);
        // 设置需调用WebService接口需要传入的参数
        rpc.addProperty("infoid", xinfangID);
        // 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // 对soap协议传输进行编码
        new MarshalBase64().register(envelope);
        envelope.bodyOut = rpc;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);
        final HttpUtil httpUtil = new HttpUtil();
        httpUtil.Get(MyConstants.webServiceUrl, rpc, MyConstants.GET_FIRST_RECEPTION_HANDLE_1_SOAP_ACTION, new HttpUtil.RequestListener() {
            @Override
            public void onSus(String content) {
                Log.e("",TAG+"----onSus----"+content);
                ShowLoadDialog.getInstance().dismiss();
                // Set before parsing, so a reply that fails to parse still counts as loaded.
                mHasLoadedOnce = true;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Only the first row is used; a missing or empty Rows array throws
                    // JSONException, which is caught below and leaves the view hidden.
                    JSONArray row = jsonObject.getJSONArray("Rows").getJSONArray(0);

                    // Made visible before any field is read, so a row too short for a later index
                    // leaves the view shown with only the earlier fields filled.
                    view.setVisibility(View.VISIBLE);
                    // Each field is a label plus the value at a fixed row index, starting at index
                    // 1; the two numbers passed to setFont mark the label, here 0 to 5 for the
                    // five characters of 接待单位：.
                    receptionCompany_TV.setText(FontSetting.setFont("接待单位：" + row.getString(1),0,5));
                    date_TV.setText(FontSetting.setFont("接待日期：\n" + row.getString(2).replace("/",""),0,5));
                    people_TV.setText(FontSetting.setFont("接待人员：" + row.getString(3),0,5));
                    contactNum_TV.setText(FontSetting.setFont("联系电话：" + row.getString(4),0,5));
                    // The label 程序性受理单位： has eight characters, so the span 0 to 8 ends just before
                    // the newline.
                    programeCompany_TV.setText(FontSetting.setFont("程序性受理单位：\n" + row.getString(5),0,8));
                    entityCompany_TV.setText(FontSetting.setFont("实体性受理单位：\n" + row.getString(6),0,8));
                    notAccept_TV.setText(row.getString(7));
                    notAcceptReason_TV.setText(FontSetting.setFont("不予受理原因：\n" + row.getString(8),0,7));
                    // TextUtils.concat joins the styled pieces and the plain value into one
                    // CharSequence; the span 0 to 2 covers 转至 but not the spaces after it.
                    disciplineSupervision_TV.setText(TextUtils.concat(FontSetting.setFont("转至    ",0,2), row.getString(9),
                            "  ", FontSetting.setFont("(层级)\n纪检监察机关核实处理",0,14)));
                    companyNum_TV.setText(FontSetting.setFont("告知单位编号：\n" + row.getString(10),0,7));
                    mediationChannel_TV.setText(FontSetting.setFont("调解渠道：" + row.getString(11),0,5));
                    mediationCompany_TV.setText(FontSetting.setFont("调解责任单位：" + row.getString(12),0,7));
                    justiceChannel_TV.setText(FontSetting.setFont("司法渠道：" + row.getString(13),0,5));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String content) {
                Log.e("",TAG+"----onFail----"+content);
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                // The reply can arrive after the fragment has been detached, when getActivity
                // returns null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"网络繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
