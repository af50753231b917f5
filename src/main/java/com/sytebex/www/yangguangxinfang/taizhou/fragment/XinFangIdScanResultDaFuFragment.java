/*
 * Shows the reply opinion document for one petition case, fetching JSON for the case id once the
 * fragment is prepared and visible and filling six labelled fields. onCreateView inflates and
 * binds a hidden view once, reads the id argument, marks the fragment prepared and calls lazyLoad;
 * later calls return the cached view. lazyLoad sends at most one request and, on success, maps
 * delivery-method and sign-off codes to fixed labels and shows "暂无" for null or empty fields.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.bean.XinFangIDScanOpinionBookBean;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.FontSetting;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;

import java.text.MessageFormat;

public class XinFangIdScanResultDaFuFragment extends BaseFragment {
    private static String TAG = "XinFangIdScanResultDaFuFragment";

    private TextView deliveryWay_TV;                //送达方式
    private TextView deliveryPeople_TV;             //送达人
    private TextView deliveryTime_TV;               //送达时间
    private TextView sign_TV;                       //签收标志
    private TextView yijianContext_TV;              //意见书内容
    private TextView peopleOpinion_TV;              //信访人意见

    private String xinfangID;

    private AsyncHttpClient asyncHttpClient;

    /**
     * Inflated once; later onCreateView calls return it, so the request is not repeated when the
     * view is recreated.
     */
    private View view;
    private boolean isPrepared;/** 是否已被加载过一次，第二次就不再去请求数据了 */
    /**
     * Set in both callbacks, so lazyLoad never issues a second request, even after a failure.
     */
    private boolean mHasLoadedOnce;

    /**
     * Only "id" is read in this file; "index" is stored but not read here.
     */
    public static XinFangIdScanResultDaFuFragment newInstance(int page, String xinfangId) {

        Bundle args = new Bundle();
        args.putInt("index", page);
        args.putString("id", xinfangId);
        XinFangIdScanResultDaFuFragment fragment = new XinFangIdScanResultDaFuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.xinfang_id_scan_result_dafu_yijian_book, container, false);
            // Hidden until onSuccess has filled every field.
            view.setVisibility(View.GONE);
            deliveryWay_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_way);
            deliveryPeople_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_people);
            deliveryTime_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_delivery_time);
            sign_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_signature_sign);
            yijianContext_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_yijian_context);
            peopleOpinion_TV = (TextView) view.findViewById(R.id.xinfang_id_scan_dafu_yijian_book_people_yijian);
            xinfangID = getArguments().getString("id");
            Log.e("", "-----------" + TAG + xinfangID);
            // Set only after all text views are bound, then lazyLoad is tried at once; if the
            // fragment is not visible yet, the guard defers the load.
            isPrepared = true;
            lazyLoad();

        }
        // The cached view may still sit in an earlier container; it is detached because a view can
        // belong to only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;

    }

    @Override
    protected void lazyLoad() {
        // Skips the request unless views are bound, the inherited isVisible flag is true and
        // nothing has been loaded yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        asyncHttpClient = new AsyncHttpClient();
        String url = MessageFormat.format(MyConstants.SCAN_QUERY_URL_OPINION, xinfangID);
        asyncHttpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                Log.e("", "--------" + TAG + content);
                ShowLoadDialog.getInstance().dismiss();
                mHasLoadedOnce = true;
                Gson gson = new Gson();
                XinFangIDScanOpinionBookBean opinionBookBean = gson.fromJson(content, XinFangIDScanOpinionBookBean.class);
                view.setVisibility(View.VISIBLE);
                // Delivery code "0" maps to in person, "1" to mail and "2" to other; any other
                // non-empty code leaves the field's text as the layout has it. The checks are
                // mutually exclusive, so their order does not matter.
                if ("0".equals(opinionBookBean.getSdFs())) {
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式：当面送达", 0, 5));
                }
                if ("1".equals(opinionBookBean.getSdFs())) {
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式：邮寄送达", 0, 5));
                }
                if ("2".equals(opinionBookBean.getSdFs())) {
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式：其他", 0, 5));
                }
                if (opinionBookBean.getSdFs() == null || "".equals(opinionBookBean.getSdFs())){
                    deliveryWay_TV.setText(FontSetting.setFont("送达方式：暂无", 0, 5));
                }
                if (opinionBookBean.getSdR() == null || "".equals(opinionBookBean.getSdR())){
                    deliveryPeople_TV.setText(FontSetting.setFont("送达人：暂无", 0, 4));
                }else {
                    deliveryPeople_TV.setText(FontSetting.setFont("送达人：" + opinionBookBean.getSdR(), 0, 4));
                }

                if (opinionBookBean.getSdSj() == null || "".equals(opinionBookBean.getSdSj())){
                    deliveryTime_TV.setText(FontSetting.setFont("送达时间：暂无", 0, 5));
                }else {
                    deliveryTime_TV.setText(FontSetting.setFont("送达时间：" + opinionBookBean.getSdSj(), 0, 5));
                }
                // Sign flag: null or empty shows "暂无", "0" shows refused and "1" shows signed; any
                // other value leaves the text unchanged.
                if (opinionBookBean.getQsBz() == null || "".equals(opinionBookBean.getQsBz())){
                    sign_TV.setText(FontSetting.setFont("签收标志：暂无", 0, 5));
                }
                if ("0".equals(opinionBookBean.getQsBz())) {
                    sign_TV.setText(FontSetting.setFont("签收标志：拒收", 0, 5));
                }
                if ("1".equals(opinionBookBean.getQsBz())) {
                    sign_TV.setText(FontSetting.setFont("签收标志：签收", 0, 5));
                }
                if (opinionBookBean.getYjsNr() == null || "".equals(opinionBookBean.getYjsNr())){
                    // The label "意见书内容：" is six characters, so the styled span is 0 to 6; the
                    // other fields use 5 or 4 to match their label lengths.
                    yijianContext_TV.setText(FontSetting.setFont("意见书内容：暂无", 0, 6));
                }else {
                    yijianContext_TV.setText(FontSetting.setFont("意见书内容：" + opinionBookBean.getYjsNr(), 0, 6));
                }
                if (opinionBookBean.getXfrYj() == null || "".equals(opinionBookBean.getXfrYj())){
                    peopleOpinion_TV.setText(FontSetting.setFont("信访人意见：暂无", 0, 6));
                }else {
                    peopleOpinion_TV.setText(FontSetting.setFont("信访人意见：" + opinionBookBean.getXfrYj(), 0, 6));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // A failure still counts as loaded, so later visibility changes bring no retry;
                // the toast needs a live context.
                mHasLoadedOnce = true;
                ShowLoadDialog.getInstance().dismiss();
                if (getContext() != null) {
                    ShowLoadDialog.showFailToast(getContext(), "网络请求失败");
                }
            }
        });

    }
}
