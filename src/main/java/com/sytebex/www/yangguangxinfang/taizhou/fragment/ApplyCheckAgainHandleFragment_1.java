/*
 * Shows the acceptance record of a review application for one petition id, filling eight labelled
 * text views from one row returned by the web service. onCreateView inflates and caches the view,
 * reads the id stored by newInstance, marks the fragment prepared and calls lazyLoad. lazyLoad
 * sends the SOAP request only when the fragment is prepared, visible and not yet loaded. Either
 * callback hides the loading dialog and sets the loaded flag. Success then reveals the filled
 * view; failure shows a retry toast instead.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 申请复查受理信息数据
 */

public class ApplyCheckAgainHandleFragment_1 extends BaseFragment{

    private static String TAG = "ApplyCheckAgainHandleFragment_1";
    /**
     * Holds the petition id from the "id" argument, which is sent as the infoid SOAP property.
     */
    private String xinfangID;
    //加载与否
    private boolean isPrepared;
    /**
     * Set on success and on failure alike. Once any response arrives, later lazyLoad calls do
     * nothing, so a failed load is not retried.
     */
    private boolean mHasLoadedOnce;
    /**
     * The cached root view is reused across onCreateView calls, so the text views keep the text
     * already loaded into them.
     */
    private View view;
    private TextView receptionCompany_TV;
    private TextView receptionDate_TV;
    private TextView receptionPeople_TV;
    private TextView contactNum_TV;
    private TextView acceptDate_TV;
    private TextView undertakeCompany_TV;
    private TextView notAccept_TV;
    private TextView notAcceptReason_TV;

    /**
     * 获取当前Fragment的实例
     */
    public static ApplyCheckAgainHandleFragment_1 newInstance(int page, String id){
        // The id must be supplied here, because onCreateView reads it back with getString("id").
        Bundle args = new Bundle();
        args.putInt("index",page);
        args.putString("id", id);
        ApplyCheckAgainHandleFragment_1 fragment = new ApplyCheckAgainHandleFragment_1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view == null){
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");
            view = inflater.inflate(R.layout.apply_check_again_handle_1,container,false);
            // The view stays hidden until a response fills the fields. It remains hidden if the
            // load fails or the JSON cannot be read.
            view.setVisibility(View.GONE);
            xinfangID = getArguments().getString("id");

            receptionCompany_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_reception_company);
            receptionDate_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_reception_date);
            receptionPeople_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_reception_people);
            contactNum_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_contact_num);
            acceptDate_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_accept_date);
            undertakeCompany_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_undertake_company);
            notAccept_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_not_accept);
            notAcceptReason_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_1_not_accept_reason);


            // isPrepared must be set before lazyLoad runs, or the guard returns without sending
            // anything.
            isPrepared = true;
            lazyLoad();
        }
        // On later calls the cached view may still be attached to an earlier container. Android
        // rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        return  view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment. If any condition fails, nothing is sent and the call
        // can be repeated later.
        if(!isPrepared || !isVisible || mHasLoadedOnce){
            return;
        }

        SoapObject soapObject = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_APPLY_CHECK_AGAIN_HANDLE_1);
        soapObject.addProperty("infoid",xinfangID);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // 序列化
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);

        HttpUtil httpUtil = new HttpUtil();
        httpUtil.Get(MyConstants.webServiceUrl, soapObject, MyConstants.GET_APPLY_CHECK_AGAIN_HANDLE_1_SOAP_ACTION, new HttpUtil.RequestListener() {
            @Override
            public void onSus(String content_onSus) {
                //访问成功
                Log.e("",TAG + "----onSus----" + content_onSus);
                ShowLoadDialog.getInstance().dismiss();
                mHasLoadedOnce = true;
                try {
                    // Expects an object whose Rows array holds each row as an array. A missing
                    // Rows key, an empty Rows, or fewer than nine columns throws JSONException,
                    // which leaves the view hidden.
                    JSONObject jsonObject = new JSONObject(content_onSus);
                    //取第一行的各列
                    JSONArray row = jsonObject.getJSONArray("Rows").getJSONArray(0);

                    // Reads columns 1 to 8 in order and skips column 0, stripping slashes from the
                    // two date columns. The last setFont argument equals the label's length
                    // including the full-width colon: 5 for 接待单位： and 7 for 不予受理原因：.
                    view.setVisibility(View.VISIBLE);
                    //接待单位
                    receptionCompany_TV.setText(FontSetting.setFont("接待单位："+ row.getString(1), 0, 5));
                    //接待日期
                    receptionDate_TV.setText(FontSetting.setFont("接待日期："+ row.getString(2).replace("/",""), 0,5 ));
                    //接待人员
                    receptionPeople_TV.setText(FontSetting.setFont("接待人员："+ row.getString(3) , 0,5 ));
                    //联系电话
                    contactNum_TV.setText(FontSetting.setFont("联系电话："+row.getString(4), 0,5 ));
                    //受理日期
                    acceptDate_TV.setText(FontSetting.setFont("受理日期："+ row.getString(5).replace("/",""), 0,5 ));
                    //承办单位
                    undertakeCompany_TV.setText(FontSetting.setFont("承办单位："+ row.getString(6), 0,5 ));
                    //不予受理
                    notAccept_TV.setText(FontSetting.setFont("不予受理："+ row.getString(7), 0,5 ));
                    //不予受理原因
                    notAcceptReason_TV.setText(FontSetting.setFont("不予受理原因："+ row.getString(8), 0,7 ));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String content_onFail) {
                //访问失败
                Log.e("",TAG + "----onFail----" + content_onFail);
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                // The fragment may be detached by the time the callback runs, so the toast needs a
                // non-null activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
