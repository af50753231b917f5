/*
 * Lets a user fill in and submit a complaint form. onCreate inflates the layout once, binds the
 * fields and attaches the listeners; onCreateView only returns that view. Each spinner listener
 * records the chosen text, which is sent to the server, and the position, which the submit check
 * uses. The submit button validates the inputs in a fixed order and, only if every check passes,
 * calls asynPost. asynPost posts the form with AsyncHttpClient and, depending on the result field
 * of the JSON reply, opens SummitSuccessActivity or shows a toast. The static setDefault clears
 * the form of the most recently created instance through the static line field.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.SummitSuccessActivity;
import com.sytebex.www.yangguangxinfang.taizhou.constant.MyConstants;
import com.sytebex.www.yangguangxinfang.taizhou.util.ShowLoadDialog;
import com.sytebex.www.yangguangxinfang.taizhou.util.StrLegalJudgeUtil;
import com.ta.util.http.AsyncHttpClient;
import com.ta.util.http.AsyncHttpResponseHandler;
import com.ta.util.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信访投诉界面显示
 */
public class XinFangComplainFragment extends Fragment {

	/**
	 * 公共控件
	 */

	private View view;

    /**
     * Static so that setDefault can reach it without an instance; each onCreate overwrites it, so
     * it refers to the layout of the last fragment created.
     */
    private static LinearLayout line;
	private EditText name_EditText;
	private EditText ID_EditText;
	private EditText detail_contact_EditText;
	private EditText huji_EditText;
	private EditText telephone_EditText;
	private EditText e_mail_EditText;
	private EditText title_EditText;
	private Spinner department_Spinner;
	private Spinner category_Spinner;
	private Spinner purpose_Spinner;
	private EditText context_EditText;
	private Spinner public_Spinner;
	private Button summit_Button;


	private String[] category_Spinner_Str;
	/**
	 * The position selected in each spinner. The submit check treats 0 as nothing chosen, and each
	 * field stays 0 until its listener sets it.
	 */
	private int category_id;
	/**
	 * Text of the selected entry, sent as the form value; null until the spinner reports a
	 * selection.
	 */
	private String category_str;

	private int purpose_id;
	private String purpose_str;

	private int public_id;
	/**
	 * Holds "1" or "0", derived from the public spinner's position rather than from the entry
	 * text.
	 */
	private String public_str;

	private int department_id;
	private String department_str;

	private String TAG = XinFangComplainFragment.class.getSimpleName();



    /**
     * Overwritten by every newInstance call.
     */
    private static XinFangComplainFragment fragment;


    //解析获得的json数据
    private  JSONArray jsonArray = null;
   /**
    * Shared with the asynchronous success callback, which parses the reply into these fields and
    * reads them across its branches.
    */
   private JSONObject jsonObject = null;

    private AsyncHttpClient asyncHttpClient;


    public static XinFangComplainFragment newInstance(final int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment = new XinFangComplainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated in onCreate with no parent, so the view and everything typed into it belong to
        // this fragment instance and are returned unchanged by every onCreateView call.
        view =  getActivity().getLayoutInflater().inflate(R.layout.xinfang_complain_fragment, null);

        line = (LinearLayout) view.findViewById(R.id.linelayout);

        initViews();

        initEvents();

		// Only the submit button's handler leads to asynPost, and it can fire only after onCreate
		// has finished, so the client exists before any post.
		asyncHttpClient  = new AsyncHttpClient();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return view;
    }

    public void initViews() {
        //通过view 查找控件
		name_EditText =	(EditText) view.findViewById(R.id.xinfang_complain_name);
		ID_EditText = (EditText) view.findViewById(R.id.xinfang_complain_ID_num);
		detail_contact_EditText = (EditText) view.findViewById(R.id.xinfang_complain_detail_address);
		huji_EditText = (EditText) view.findViewById(R.id.xinfang_complain_huji);
		telephone_EditText = (EditText) view.findViewById(R.id.xinfang_complain_telephone);
		e_mail_EditText = (EditText) view.findViewById(R.id.xinfang_complain_e_mail);
		title_EditText = (EditText) view.findViewById(R.id.xinfang_complain_title);
		department_Spinner = (Spinner) view.findViewById(R.id.xinfang_complain_department);
		category_Spinner = (Spinner) view.findViewById(R.id.xinfang_complain_category);
		purpose_Spinner = (Spinner) view.findViewById(R.id.xinfang_complain_purpose);
		context_EditText = (EditText) view.findViewById(R.id.xinfang_complain_input_context);
		public_Spinner = (Spinner) view.findViewById(R.id.xinfang_complain_public);
		summit_Button = (Button) view.findViewById(R.id.xinfang_complain_summit);
    }

	public void initEvents() {
		//添加监听器
		department_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		category_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		purpose_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		public_Spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
		summit_Button.setOnClickListener(new ButtonOnClickListener());

	}


	/**
	 * 异步上传数据
	 */

   public void asynPost(String name,String ID_num,String detail_address,String huji,
						String telephone,String e_mail,String title,String category,String purpose,
						String content,String public_str,String department){

	   // Form fields go in under the server's key names; the keys after addorg carry fixed values
	   // that do not depend on the form.
	   RequestParams params = new RequestParams();

	   params.put("action","PostXf");
	   params.put("visitorname", name);
	   params.put("idcard", ID_num);
	   params.put("address", detail_address);
	   params.put("registerplace", huji);
	   params.put("mobilephone", telephone);
	   params.put("email", e_mail);
	   params.put("title", title);
	   params.put("questiontype", category);
	   params.put("aim", purpose);
	   params.put("content", content);
	   params.put("isopen", public_str);
	   params.put("addorg", department);
	   params.put("addorgid", "1");
	   params.put("limitdays", "60");
	   params.put("source","手机客户端");
	   params.put("way","手机客户端");
	   params.put("xfxsid","300");
	   params.put("way","手机客户端");
	   params.put("formeraddress","江苏省淮安市");
	   params.put("txdzdm","320800");
	   params.put("zjlx","证件类型");
	   params.put("zjlxid","1");

	   // Both callbacks dismiss the loading dialog that the submit button shows right after
	   // calling this method.
	   asyncHttpClient.post(MyConstants.COMPLAIN_SUMMIT_URL, params, new AsyncHttpResponseHandler() {

				   @Override
				   public void onSuccess(String content) {
					   super.onSuccess(content);

					   ShowLoadDialog.getInstance().dismiss();

					   Log.e("", "--------" + "onSuccess" + content);

					   // The reply may arrive after the fragment has left its activity; with no
					   // activity nothing can be started or toasted, so the reply is dropped.
					   if (getActivity() == null) {
						   return;
					   }

					   String  resultStr = null;
					   String xfid = null;

					   try {

						   // The reply is expected to be a JSON array whose first object has a
						   // result field. If parsing fails, resultStr stays null, no branch below
						   // matches, and the user sees nothing beyond the dialog closing.
						   jsonArray = new JSONArray(content);

						   jsonObject = (JSONObject) jsonArray.get(0);

						   resultStr = jsonObject.getString("result");

					   } catch (JSONException e) {

						   e.printStackTrace();
					   }


					   // Both success and msmError open SummitSuccessActivity with the petition
					   // number; only the success message adds the sentence saying an SMS will
					   // follow.
					   if ("success".equals(resultStr)) {
						   try {

                               // If xfid is missing, the exception is swallowed and the message is
                               // still built, with xfid left null.
                               xfid = jsonObject.getString("xfid");

						   } catch (JSONException e) {

							   e.printStackTrace();
						   }
						   Intent intent = new Intent(getActivity(), SummitSuccessActivity.class);

						   intent.putExtra("xfid", "      您的信访号为: "+ xfid +", 请闹记。\n      信访号或者您的身份证号是您查询的唯一条件。\n      稍后我们将以短信形式发送至您手机上。");

						   startActivity(intent);


					   } else if ("error".equals(resultStr)) {
						   Toast.makeText(getActivity(), "提交至服务器失败", Toast.LENGTH_SHORT).show();

					   } else if ("msmError".equals(resultStr)) {

						   try {
							   // Here a missing xfid skips starting the activity entirely, unlike
							   // the success branch.
							   xfid = jsonObject.getString("xfid");
							   Intent intent = new Intent(getActivity(), SummitSuccessActivity.class);
							   intent.putExtra("xfid", "      您的信访号为: "+ xfid +", 请闹记。\n      信访号或者您的身份证号是您查询的唯一条件。");
							   startActivity(intent);
						   } catch (JSONException e) {
							   e.printStackTrace();
						   }

					   }


				   }

				   @Override
				   public void onFailure(Throwable error) {
					   super.onFailure(error);

					   Log.e("", "--------" + "onFailure");

					   ShowLoadDialog.getInstance().dismiss();

					   if (getActivity() != null) {
						   Toast.makeText(getActivity(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
					   }

				   }

			   }

		   );
	   }

	/**
	 *
	 *恢复默认值
	 */
	public static void setDefault(){

		// Each child of line must be either an EditText, which is cleared, or a LinearLayout row.
		// In a row, a second child that is an EditText is cleared; a second child that is a
		// LinearLayout must hold a Spinner first, which is reset to position 0, the value the
		// submit check treats as unselected. Any other shape there throws ClassCastException, and
		// calling this before any onCreate throws because line is null.
		for(int i = 0;i<line.getChildCount();i++){
			View view = line.getChildAt(i);

			if (view instanceof LinearLayout){
				ViewGroup linearLayout = (ViewGroup)view;
				View secondChild =  linearLayout.getChildAt(1);
				if (secondChild instanceof EditText){
					((EditText)secondChild).setText("");
				}if (secondChild instanceof LinearLayout){
					ViewGroup linearLayout2 = (ViewGroup)secondChild;
					Spinner spinner = (Spinner)linearLayout2.getChildAt(0);
					spinner.setSelection(0);
				}

			}
			// EditTexts placed directly in line, not wrapped in a row, are cleared as well.
			if (view instanceof  EditText){
				((EditText)view).setText("");
			}

		}
	}



	class ButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {

			// The listener is attached only to the submit button, so the default branch does
			// nothing.
			switch (v.getId()){
				case R.id.xinfang_complain_summit:
					// Checks run in order and stop at the first failure, each with its own toast.
					// First the six required text fields must be non-empty (the huji and e-mail
					// fields are optional), then all four spinners must be past position 0. After
					// that come a Chinese name, a valid ID-card number and a mobile number.
					if(!StrLegalJudgeUtil.isEmpty(name_EditText.getText().toString())&&!StrLegalJudgeUtil.isEmpty(ID_EditText.getText().toString())&&!StrLegalJudgeUtil.isEmpty(detail_contact_EditText.getText().toString())&&!StrLegalJudgeUtil.isEmpty(telephone_EditText.getText().toString())&&!StrLegalJudgeUtil.isEmpty(title_EditText.getText().toString())&&!StrLegalJudgeUtil.isEmpty(context_EditText.getText().toString())){
						if (department_id != 0&&category_id != 0&&purpose_id != 0 &&public_id != 0){
							if (StrLegalJudgeUtil.isChinese(name_EditText.getText().toString())){

								if(StrLegalJudgeUtil.IDCardValidate(ID_EditText.getText().toString())){

									if (StrLegalJudgeUtil.isMobiPhoneNum(telephone_EditText.getText().toString())){

										String name = name_EditText.getText().toString();
										String ID_num = ID_EditText.getText().toString();
										String detail_address = detail_contact_EditText.getText().toString();
										String huji = huji_EditText.getText().toString();
										String telephone = telephone_EditText.getText().toString();
										String e_mail = e_mail_EditText.getText().toString();
										String title = title_EditText.getText().toString();
										String content = context_EditText.getText().toString();
										// Sends the spinner texts rather than positions, except
										// for the public choice, which goes as public_str.
										asynPost(name,ID_num,detail_address,huji,telephone,e_mail,title,category_str,purpose_str,content,public_str,department_str);

										// The dialog is shown after the request is started; the
										// response callbacks dismiss it.
										ShowLoadDialog.getInstance().showActivityAnimation(getActivity(), "正在提交");

									}else {
										Toast.makeText(getActivity(), "请检查电话号码是否填写正确", Toast.LENGTH_SHORT).show();
									}

								}else {
									Toast.makeText(getActivity(), "请检查身份证号是否填写正确", Toast.LENGTH_SHORT).show();
								}


							}else {
								Toast.makeText(getActivity(), "请填写正确的中文姓名", Toast.LENGTH_SHORT).show();
							}

						}else {

							Toast.makeText(getActivity(), "请完善以上的必填选项", Toast.LENGTH_SHORT).show();

						}
					}else {

						Toast.makeText(getActivity(), "请完善以上的必填选项", Toast.LENGTH_SHORT).show();
					}
					break;
				default:

					break;
			}

		}
	}

	/**
	 * SpinnerListener
	 */
	class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// One listener class serves all four spinners and tells them apart by view id.
			switch (parent.getId()){
				case R.id.xinfang_complain_department:
					department_str = department_Spinner.getSelectedItem().toString();
					// The position is kept alongside the text because the submit check tests
					// positions, not text.
					department_id = position;
					break;
				case R.id.xinfang_complain_category:
					category_str = category_Spinner.getSelectedItem().toString();
					category_id = position;
					break;
				case R.id.xinfang_complain_purpose:
					purpose_str = purpose_Spinner.getSelectedItem().toString();
					purpose_id = position;
					break;
				case R.id.xinfang_complain_public:
					public_id = position;
					// Position 1 maps to "1" and position 2 to "0". Any other position leaves
					// public_str as it was, null if neither was ever picked, while public_id still
					// changes.
					if (1 == public_id){
						public_str = "1";
					}else if (2 == public_id){
						public_str = "0";
					}
					break;
				default:

					break;

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}


}
