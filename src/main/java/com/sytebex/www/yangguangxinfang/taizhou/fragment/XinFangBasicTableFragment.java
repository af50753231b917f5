/*
 * Shows the basic record of one petition, picked by the id passed to newInstance, as a read-only
 * table of labelled TextViews. onCreateView inflates and caches the root view once, hides it,
 * shows a loading dialog and calls lazyLoad. lazyLoad sends a SOAP request carrying the id through
 * HttpUtil. On success it fills the thirteen fields from the first row of the JSON reply and
 * reveals the view. The flags isPrepared, isVisible and mHasLoadedOnce gate lazyLoad, so the
 * request goes out only after the views are bound and the fragment is visible, and not again once
 * a reply of either kind has arrived.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.os.Bundle;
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

public class XinFangBasicTableFragment extends BaseFragment {

    private static String TAG = "XinFangBasicTableFragment";

    private TextView xinfangId_TV;
    private TextView name_TV;
    private TextView gender_TV;
    private TextView age_TV;
    private TextView peopleNum_TV;
    private TextView idNum_TV;

    private TextView contactWay_TV;
    private TextView visitPeople_TV;
    private TextView problemPlace_TV;
    private TextView visitLive_TV;
    private TextView mainProblem_TV;

    /**
     * Both the success and the failure callback set this, so after any reply lazyLoad returns
     * early and never reloads.
     */
    private boolean mHasLoadedOnce;

    /**
     * True once onCreateView has looked up every TextView; lazyLoad returns early until then
     * because the callbacks write into those views.
     */
    private boolean isPrepared;

    /**
     * Root view kept across onCreateView calls, so the bound views and the loaded text survive
     * when the fragment's view is rebuilt.
     */
    private View view;

    private String xinfangID;
    private TextView client_TV;
    private TextView agent_TV;


    public XinFangBasicTableFragment() {

    }


    /**
     * Packs the id into the arguments bundle under "id", which onCreateView reads back; "index" is
     * stored alongside it but is not read in this class.
     */
    public static XinFangBasicTableFragment newInstance(int index, String xinfangID) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("id", xinfangID);
        XinFangBasicTableFragment fragment = new XinFangBasicTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates, binds the views and starts loading; later calls reuse the
        // cached view with its text already filled.
        if(view == null){


            ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在加载");

            view =  inflater.inflate(R.layout.xinfang_basic_table, container, false);

            // Hidden until the success callback has data, so the empty labels are never shown;
            // after a failure it stays hidden.
            view.setVisibility(View.GONE);

            xinfangID =  getArguments().getString("id");

            Log.e("", "-----------"+  TAG + xinfangID);

            xinfangId_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_xinfang_id);

            name_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_name);
            client_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_client);
            agent_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_agent);
            gender_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_gender);
            age_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_age);
            peopleNum_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_people_num);
            idNum_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_id_num);
            contactWay_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_contact_way);
            visitPeople_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_visit_people);
            problemPlace_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_problem_place);
            visitLive_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_visitor_live);
            mainProblem_TV = (TextView)view.findViewById(R.id.xinfang_basic_table_main_problem);

            isPrepared = true;

            // Runs here because isPrepared has just become true; it still returns early unless the
            // base class's isVisible flag is also set.
            lazyLoad();


        }


        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }


        return view;
    }

    @Override
    protected void lazyLoad() {

        // All three conditions must hold: views bound, fragment visible, and no earlier reply.
        if(!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        //加载数据

        SoapObject rpc = new SoapObject(MyConstants.NAMESPACE, MyConstants.GET_BASIC_INFORMATION);

        // The web method takes the petition id as its single infoid parameter.
        rpc.addProperty("infoid",xinfangID);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        new MarshalBase64().register(envelope);

        envelope.bodyOut = rpc;

        envelope.dotNet = true;

        envelope.setOutputSoapObject(rpc);

        HttpUtil httpUtil = new HttpUtil();

        httpUtil.Get(MyConstants.webServiceUrl, rpc,MyConstants.GET_BASIC_INFORMATION_SOAP_ACTION, new HttpUtil.RequestListener() {

             @Override
             public void onSus(String content) {

                 Log.e("", TAG + "----onSus----" + content);

                 ShowLoadDialog.getInstance().dismiss();

                 // This is set before parsing, so a malformed reply also counts as loaded and is
                 // not retried.
                 mHasLoadedOnce = true;

                 try {

                     JSONObject  jsonObject = new JSONObject(content);

                     // The reply is expected as {"Rows": [[...]]}. Only the first row is used, and
                     // it is read by position rather than by name, so the server's column order
                     // decides which value lands in which field.
                     JSONArray rowsItemArr = jsonObject.getJSONArray("Rows").getJSONArray(0);

                     // The view is made visible before the fields are filled. If the row has fewer
                     // than 13 entries, getString throws at the first missing index; the earlier
                     // fields keep their text and the rest stay empty.
                     view.setVisibility(View.VISIBLE);

                     xinfangId_TV.setText("信访编号："+ rowsItemArr.getString(0));

                     // The third setFont argument equals the label's length including its
                     // full-width colon (3 for the name label, 6 for the ID-card label). So the
                     // range 0..n covers exactly the label and not the value.
                     name_TV.setText(FontSetting.setFont("姓名："+rowsItemArr.getString(1), 0 ,3)) ;
                     client_TV.setText(FontSetting.setFont("当事人："+rowsItemArr.getString(2),  0, 4)) ;
                     agent_TV.setText(FontSetting.setFont( "代理人："+rowsItemArr.getString(3),  0, 4)) ;
                     gender_TV.setText(FontSetting.setFont( "性别："+rowsItemArr.getString(4),  0, 3)) ;
                     age_TV.setText(FontSetting.setFont( "年龄："+rowsItemArr.getString(5),  0, 3)) ;
                     peopleNum_TV.setText(FontSetting.setFont( "走访人数："+rowsItemArr.getString(6),  0, 5)) ;
                     idNum_TV.setText(FontSetting.setFont( "身份证号码："+rowsItemArr.getString(7),  0, 6));
                     contactWay_TV.setText(FontSetting.setFont( "联系方式："+rowsItemArr.getString(8), 0, 5));
                     visitPeople_TV.setText(FontSetting.setFont( "随访人员："+rowsItemArr.getString(9), 0, 5));
                     problemPlace_TV.setText(FontSetting.setFont( "问题发生地："+rowsItemArr.getString(10),  0, 6));
                     visitLive_TV.setText(FontSetting.setFont( "走访人常驻地："+rowsItemArr.getString(11), 0, 7));
                     mainProblem_TV.setText(FontSetting.setFont( "反映主要问题："+rowsItemArr.getString(12), 0, 7));

                 } catch (JSONException e) {
                      e.printStackTrace();
                 }

                 }

                 @Override
                 public void onFail(String content) {

                 Log.e("", TAG + "----onFail----" + content);

                 mHasLoadedOnce = true;

                 ShowLoadDialog.getInstance().dismiss();

                 // The reply can arrive after the fragment has been detached, when getContext
                 // returns null and no Toast can be made.
                 if (getContext() != null) {
                     Toast.makeText(getContext(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                 }

                 }

            });

    }


}
