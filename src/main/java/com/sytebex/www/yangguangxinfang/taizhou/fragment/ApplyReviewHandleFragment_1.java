/*
 * Shows the reception and acceptance details of one petition, fetched from a SOAP web service for
 * the id given to newInstance. onCreateView inflates the layout once, hides it, binds the text
 * views and marks the fragment prepared before calling lazyLoad. lazyLoad sends a request only
 * when the fragment is prepared, visible and not yet loaded. On success the callback fills the
 * views from the first JSON row and reveals the layout; on failure it shows a toast. A loading
 * dialog covers the time from inflation to either callback.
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

public class ApplyReviewHandleFragment_1 extends BaseFragment {

    private static String TAG = "ApplyReviewHandleFragment_1";

    private TextView receptionCompany_TV;
    private TextView receptionDate_TV;
    private TextView receptionPeople_TV;
    private TextView contactNum_TV;
    private TextView acceptDate_TV;
    private TextView undertakeCompany_TV;
    private TextView notAccept_TV;
    private TextView notAcceptReason_TV;

    /**
     * Cached across onCreateView calls, so the layout is inflated and filled only once per
     * instance.
     */
    private View view;
    /**
     * Set only after the text views are bound, since the request callback writes into them.
     */
    private boolean isPrepared;
    /**
     * Set by either callback, so later lazyLoad calls stop requesting once any reply has come
     * back.
     */
    private boolean mHasLoadedOnce;
    private String xinfangID;

    /**
     * Only the id argument is read back, and it becomes the infoid request parameter.
     */
    public static ApplyReviewHandleFragment_1 newInstance(int page,String id){
        Bundle args = new Bundle();
        args.putInt("index",page);
        args.putString("id",id);
        ApplyReviewHandleFragment_1 fragment = new ApplyReviewHandleFragment_1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view == null) {
            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(),"正在加载");
            view = inflater.inflate(R.layout.apply_review_handle_1,container,false);
            //在加载完成前先隐藏view
            view.setVisibility(View.GONE);
            xinfangID = getArguments().getString("id");
            receptionCompany_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_reception_company);
            receptionDate_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_reception_date);
            receptionPeople_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_reception_people);
            contactNum_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_contact_num);
            acceptDate_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_accept_date);
            undertakeCompany_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_undertake_company);
            notAccept_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_not_accept);
            notAcceptReason_TV = (TextView) view.findViewById(R.id.apply_review_handle_1_not_accept_reason);

            // Must follow the findViewById calls and come before lazyLoad, or the guard there
            // returns early and nothing is fetched.
            isPrepared = true;
            lazyLoad();
        }
        // Android lets a view have only one parent, so the cached view is detached from any
        // previous container before it is returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from BaseFragment; a fragment whose view is created while it is
        // hidden fetches nothing on this call.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        SoapObject soapObject = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_APPLY_REVIEW_HANDLE_1);
        soapObject.addProperty("infoid", xinfangID);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.Get(MyConstants.webServiceUrl, soapObject, MyConstants.GET_APPLY_REVIEW_HANDLE_1_SOAP_ACTION, new HttpUtil.RequestListener() {
            @Override
            public void onSus(String result) {
                Log.e("", TAG + "----onSus----" + result);
                ShowLoadDialog.getInstance().dismiss();
                mHasLoadedOnce = true;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the first row of Rows is used, and its fields are read by position from
                    // index 1 to 8.
                    JSONArray resArray = jsonObject.getJSONArray("Rows").getJSONArray(0);

                    view.setVisibility(View.VISIBLE);//加载完毕显示view
                    // The 0 and 5 given to setFont match the span of the five-character label,
                    // including the full-width colon.
                    receptionCompany_TV.setText(FontSetting.setFont("接待单位：" + resArray.getString(1), 0, 5));
                    // Every slash is dropped from the date text, so a/b/c is shown as abc.
                    receptionDate_TV.setText(FontSetting.setFont("接待日期：" + resArray.getString(2).replace("/", ""), 0, 5));
                    receptionPeople_TV.setText(FontSetting.setFont("接待人员：" + resArray.getString(3), 0, 5));
                    contactNum_TV.setText(FontSetting.setFont("联系电话：" + resArray.getString(4), 0, 5));
                    acceptDate_TV.setText(FontSetting.setFont("受理日期：" + resArray.getString(5).replace("/", ""), 0, 5));
                    undertakeCompany_TV.setText(FontSetting.setFont("承办单位：" + resArray.getString(6), 0, 5));
                    notAccept_TV.setText(FontSetting.setFont("不予受理：" + resArray.getString(7), 0, 5));
                    // This label is seven characters long, hence 7.
                    notAcceptReason_TV.setText(FontSetting.setFont("不予受理原因：" + resArray.getString(8), 0, 7));
                } catch (JSONException e) {
                    // A parse failure leaves the view hidden, and because the flag is already set,
                    // nothing retries.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                Log.e("", TAG + "----onFail----" + error);
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                // The reply may arrive after the fragment has left its activity, and then no toast
                // can be shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"网络繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

}
