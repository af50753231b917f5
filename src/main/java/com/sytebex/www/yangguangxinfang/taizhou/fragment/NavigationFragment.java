/*
 * Builds a menu of seven images, each of which starts one activity. onCreateView inflates the
 * layout once, binds the images and attaches a ClickListener to each. ClickListener picks the
 * target activity from the clicked view's id and starts it through the fragment. lazyLoad does
 * nothing because there is no data to fetch.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytebex.www.yangguangxinfang.taizhou.PolicyLawActivity_Database;
import com.sytebex.www.yangguangxinfang.taizhou.QueryEvaluateActivity;
import com.sytebex.www.yangguangxinfang.taizhou.R;
import com.sytebex.www.yangguangxinfang.taizhou.RenMinJianYiActivity;
import com.sytebex.www.yangguangxinfang.taizhou.TouSuJiLuActivity;
import com.sytebex.www.yangguangxinfang.taizhou.XinFangComplainActivity;
import com.sytebex.www.yangguangxinfang.taizhou.XinFangIDScanActivity;
import com.sytebex.www.yangguangxinfang.taizhou.XinFangXuZhiActivity;

public class NavigationFragment extends BaseFragment {

    /**
     * Cached root; the layout is inflated and the listeners attached only on the first
     * onCreateView call.
     */
    private View view;
    private ImageView xinfangXuzhi_ImageView;
    private ImageView policyLaw_ImageView;
    private ImageView complain_ImageView;
    private ImageView jianYi_ImageView;
    private ImageView query_ImageView;
    private ImageView record_ImageView;
    private ImageView erWeiMa_ImageView;
    /**
     * Shared by every click and overwritten each time; it holds only the last intent started.
     */
    private Intent intent;


    public static NavigationFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("index", page);
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            // Inflated through the activity's inflater with no parent, so the container passed in
            // is not used for layout params.
            view = getActivity().getLayoutInflater().inflate(R.layout.navigation, null);
            xinfangXuzhi_ImageView = (ImageView) view.findViewById(R.id.xinfang_xuzhi);
            policyLaw_ImageView = (ImageView) view.findViewById(R.id.policy_law);
            complain_ImageView = (ImageView) view.findViewById(R.id.complain);
            jianYi_ImageView = (ImageView) view.findViewById(R.id.jian_yi);
            query_ImageView = (ImageView) view.findViewById(R.id.query);
            record_ImageView = (ImageView) view.findViewById(R.id.record);
            erWeiMa_ImageView = (ImageView) view.findViewById(R.id.er_wei_ma);

            // Each image gets its own ClickListener instance, and all of them share one dispatch
            // by view id.
            xinfangXuzhi_ImageView.setOnClickListener(new ClickListener());
            policyLaw_ImageView.setOnClickListener(new ClickListener());
            complain_ImageView.setOnClickListener(new ClickListener());
            jianYi_ImageView.setOnClickListener(new ClickListener());
            query_ImageView.setOnClickListener(new ClickListener());
            record_ImageView.setOnClickListener(new ClickListener());
            erWeiMa_ImageView.setOnClickListener(new ClickListener());
        }
        // A cached view may still belong to an earlier container; it is removed first because
        // Android will not add a view that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Empty because the menu has nothing to load when it becomes visible.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Declared as an inner class so it can reach the fragment's context and startActivity.
     */
    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The clicked view's id picks the activity; the ids match those bound in onCreateView.
            switch (v.getId()){
                case R.id.xinfang_xuzhi:
                    intent = new Intent(NavigationFragment.this.getContext(), XinFangXuZhiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.policy_law:
                    intent = new Intent(NavigationFragment.this.getContext(), PolicyLawActivity_Database.class);
                    startActivity(intent);
                    break;
                case R.id.complain:
                    intent = new Intent(NavigationFragment.this.getContext(), XinFangComplainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.jian_yi:
                    intent = new Intent(NavigationFragment.this.getContext(), RenMinJianYiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.query:
                    intent = new Intent(NavigationFragment.this.getContext(), QueryEvaluateActivity.class);
                    startActivity(intent);
                    break;
                case R.id.record:
                    intent = new Intent(NavigationFragment.this.getContext(), TouSuJiLuActivity.class);
                    startActivity(intent);
                    break;
                case R.id.er_wei_ma://二维码
                    intent = new Intent(NavigationFragment.this.getContext(), XinFangIDScanActivity.class);
                    startActivity(intent);
                    break;
                // Ids not listed above start nothing.
                default:
                    break;
            }
        }
    }
}
