/*
 * Shows the reply-opinion document of one record, loaded by a single SOAP web-service call and
 * written into ten text views. onCreateView inflates the layout hidden, binds the views, reads the
 * record id and calls lazyLoad. The success callback parses the first JSON row and fills the
 * views. The failure callback shows a toast. isPrepared, mHasLoadedOnce and the inherited
 * isVisible gate the request, and once either callback has run no further request is made.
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

public class FirstReceptionHandleFragment_2 extends BaseFragment {

    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private static String TAG = FirstReceptionHandleFragment_2.class.getSimpleName();
    /**
     * Cached root; inflation, view binding and the request happen only while it is still null.
     */
    private View view;
    private String xinfangID;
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

    public static FirstReceptionHandleFragment_2 newInstance(int page, String id) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", id);
        FirstReceptionHandleFragment_2 fragment = new FirstReceptionHandleFragment_2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(),"正在加载");//loading动画
            view = inflater.inflate(R.layout.first_reception_handle_2, container, false);
            view.setVisibility(View.GONE);
            // Record id stored by newInstance under "id"; it becomes the infoid parameter of the
            // request.
            xinfangID = getArguments().getString("id");
            //findViewId
            opinionPaperTitle_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_opinion_paper_title);
            referenceNum_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_reference_num);
            publicDate_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_public_date);
            opinionPaperContext_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_opinion_paper_context);
            undertaker_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_undertaker);
            contactNum_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_contact_num);
            deliveryWay_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_delivery_way);
            deliveryTime_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_delivery_time);
            deliveryPeople_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_delivery_people);
            typeInTime_TV = (TextView)view.findViewById(R.id.first_reception_handle_2_type_in_time);
            // Must be set before lazyLoad, whose guard returns while it is false.
            isPrepared = true;
            lazyLoad();
        }
        // A cached view still attached to a previous container is detached, since Android rejects
        // adding a child that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {

        // No request unless the views are bound, isVisible is true and no reply has come back yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return ;
        }
        SoapObject rpc = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_FIRST_RECEPTION_HANDLE_2);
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
        httpUtil.Get(MyConstants.webServiceUrl, rpc, MyConstants.GET_FIRST_RECEPTION_HANDLE_2_SOAP_ACTION, new HttpUtil.RequestListener() {
            @Override
            public void onSus(String content) {
                Log.e("",TAG+"----onSus----"+content);
                ShowLoadDialog.getInstance().dismiss();
                // Marked loaded before parsing, so a malformed reply is not requested again.
                mHasLoadedOnce = true;
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Reads only the first row; an absent or empty Rows array throws JSONException
                    // and the view stays hidden.
                    JSONArray row = jsonObject.getJSONArray("Rows").getJSONArray(0);

                    // Shown before the fields are read, so a row that ends early leaves the later
                    // fields empty on screen.
                    view.setVisibility(View.VISIBLE);
                    // The label 答复（调解）意见书（标题）： is fourteen characters, so setFont gets the span 0
                    // to 14 covering exactly the label.
                    opinionPaperTitle_TV.setText(FontSetting.setFont("答复（调解）意见书（标题）：" + row.getString(1),0,14));
                    referenceNum_TV.setText(FontSetting.setFont("文号：" + row.getString(2),0,3));
                    // Every slash in the date value is removed before display.
                    publicDate_TV.setText(FontSetting.setFont("发文日期：" + row.getString(3).replace("/",""),0,5));
                    opinionPaperContext_TV.setText(FontSetting.setFont("内容：" + row.getString(4),0,3));
                    // This label ends in an ASCII colon; 承办人: is four characters, matching the
                    // span 0 to 4.
                    undertaker_TV.setText(FontSetting.setFont("承办人:" + row.getString(6),0,4));
                    contactNum_TV.setText(FontSetting.setFont("联系电话：" + row.getString(7),0,5));
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式：" + row.getString(8),0,5));
                    deliveryTime_TV.setText(FontSetting.setFont("送达时间：" + row.getString(9).replace("/",""),0,5));
                    deliveryPeople_TV.setText(FontSetting.setFont("送达人：" + row.getString(10),0,4));
                    // The seven-character label 录入系统时间： ends before the newline, so the span 0 to
                    // 7 leaves the value on the next line unstyled.
                    typeInTime_TV.setText(FontSetting.setFont("录入系统时间：\n" + row.getString(11).replace("/",""),0,7));

                } catch (JSONException e) {
                    // A parse error is only printed; unlike a network failure it raises no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String content) {
                Log.e("",TAG+"----onFail----"+content);
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                // The callback may run after the fragment has left its activity, when getActivity
                // is null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"网络繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
