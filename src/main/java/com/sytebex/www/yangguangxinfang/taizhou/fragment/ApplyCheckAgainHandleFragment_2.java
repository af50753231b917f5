/*
 * Shows the review opinion document for one petition id, filling ten labelled text views from one
 * row returned by the web service. The lifecycle matches ApplyCheckAgainHandleFragment_1.
 * onCreateView inflates and caches the view, stores the id and marks the fragment prepared before
 * calling lazyLoad. lazyLoad sends the SOAP request only once, and only while prepared and
 * visible. Both callbacks dismiss the loading dialog and set the loaded flag. On success the view
 * is revealed with its data; on failure a toast appears.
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
 * 申请复查意见数据
 */

public class ApplyCheckAgainHandleFragment_2 extends BaseFragment{

    private static String TAG = "ApplyCheckAgainHandleFragment_2";
    /**
     * Holds the petition id read from the "id" argument, which is sent as the infoid SOAP
     * property.
     */
    private String xinfangID;
    //加载与否
    private boolean isPrepared;
    /**
     * Set by both callbacks, so after the first response, whether success or failure, lazyLoad
     * never sends again.
     */
    private boolean mHasLoadedOnce;
    /**
     * The cached root view is reused across onCreateView calls, so the loaded text stays in place.
     */
    private View view;

    private TextView opinionPaperTitle_TV;
    private TextView referenceNum_TV;
    private TextView publicDate_TV;
    private TextView opinionPaperContext_TV;
    private TextView undertaker_TV;
    private TextView contactNum_TV;
    private TextView deliveryWay_TV;
    private TextView deliveryTime_TV;
    private TextView deliveryPeople_TV;
    private TextView typeInTime_TV;



    /**
     * 获取当前Fragment的实例
     */
    public static ApplyCheckAgainHandleFragment_2 newInstance(int page, String id){
        // The id must be stored under "id", because onCreateView reads it with getString("id").
        Bundle args = new Bundle();
        args.putInt("index",page);
        args.putString("id", id);
        ApplyCheckAgainHandleFragment_2 fragment = new ApplyCheckAgainHandleFragment_2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and starts a load; later calls return the same
        // view.
        if(view == null){
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");
            view = inflater.inflate(R.layout.apply_check_again_handle_2,container,false);
            // The view stays hidden if the request fails or the JSON cannot be read.
            view.setVisibility(View.GONE);
            xinfangID = getArguments().getString("id");

            opinionPaperTitle_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_opinion_paper_title);
            referenceNum_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_reference_num);
            publicDate_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_public_date);
            opinionPaperContext_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_opinion_paper_context);
            undertaker_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_undertaker);
            contactNum_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_contact_num);
            deliveryWay_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_delivery_way);
            deliveryTime_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_delivery_time);
            deliveryPeople_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_delivery_people);
            typeInTime_TV = (TextView) view.findViewById(R.id.apply_check_again_handle_2_type_in_time);


            // isPrepared has to be true before lazyLoad runs, or the guard returns without sending
            // anything.
            isPrepared = true;
            lazyLoad();
        }
        // Android rejects adding a view that already has a parent, so a view left attached to an
        // earlier container is removed from it first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        return  view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment. If any condition fails, the call is skipped and can
        // be repeated later.
        if(!isPrepared || !isVisible || mHasLoadedOnce){
            return;
        }
        // The request carries a single infoid property under GET_APPLY_CHECK_AGAIN_HANDLE_2, with
        // the matching SOAP action.
        SoapObject soapObject = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_APPLY_CHECK_AGAIN_HANDLE_2);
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
        httpUtil.Get(MyConstants.webServiceUrl, soapObject, MyConstants.GET_APPLY_CHECK_AGAIN_HANDLE_2_SOAP_ACTION, new HttpUtil.RequestListener() {
            @Override
            public void onSus(String content_onSus) {
                //访问成功
                Log.e("",TAG + "----onSus----" + content_onSus);
                ShowLoadDialog.getInstance().dismiss();
                mHasLoadedOnce = true;
                try {
                    // Expects Rows to hold rows as arrays. A missing Rows key, an empty Rows, or a
                    // first row with fewer than twelve columns throws JSONException, which leaves
                    // the view hidden.
                    JSONObject jsonObject = new JSONObject(content_onSus);
                    //取第一行的各列
                    JSONArray row = jsonObject.getJSONArray("Rows").getJSONArray(0);
                    // Reads columns 1 to 4 and 6 to 11, skipping columns 0 and 5. Slashes are
                    // removed from the three date columns. The last setFont argument equals each
                    // label's length including its colon. For example, 答复（调解）意见书（标题）： is 14
                    // characters, and 承办人: is 4 with its ASCII colon. For 录入系统时间： the argument 7
                    // covers only the label, since the newline puts the value on the next line.
                    view.setVisibility(View.VISIBLE);
                    //答复（调解）意见书（标题）
                    opinionPaperTitle_TV.setText(FontSetting.setFont("答复（调解）意见书（标题）："+ row.getString(1), 0,14));
                    //文号
                    referenceNum_TV.setText(FontSetting.setFont("文号："+ row.getString(2), 0,3));
                    //发文日期
                    publicDate_TV.setText(FontSetting.setFont("发文日期："+ row.getString(3).replace("/",""), 0,5 ));
                    //内容
                    opinionPaperContext_TV.setText(FontSetting.setFont("内容："+ row.getString(4), 0,3 ));
                    //承办人
                    undertaker_TV.setText(FontSetting.setFont("承办人:"+ row.getString(6), 0,4 ));

                    //联系电话
                    contactNum_TV.setText(FontSetting.setFont("联系电话："+ row.getString(7), 0,5 ));
                    //送达方式
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式："+ row.getString(8), 0,5 ));
                    //送达时间
                    deliveryTime_TV.setText(FontSetting.setFont("送达时间："+ row.getString(9).replace("/",""), 0,5 ));
                    //送达人
                    deliveryPeople_TV.setText(FontSetting.setFont("送达人："+ row.getString(10), 0,4 ));
                    //录入系统时间
                    typeInTime_TV.setText(FontSetting.setFont("录入系统时间："+ "\n"+row.getString(11).replace("/",""), 0,7));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String content_onFail) {
                //访问失败
                Log.e("",TAG + "----onFail----" + content_onFail);
                // Marking the fragment loaded here means a failed request is not retried by later
                // lazyLoad calls.
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                // The callback can arrive after the fragment is detached, so the toast is shown
                // only while an activity is present.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
