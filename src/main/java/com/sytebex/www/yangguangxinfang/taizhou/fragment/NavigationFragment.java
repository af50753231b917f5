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

    private View view;
    private ImageView imageView_1;
    private ImageView imageView_2;
    private ImageView imageView_3;
    private ImageView imageView_4;
    private ImageView imageView_5;
    private ImageView imageView_6;
    private ImageView imageView_7;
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
            view = getActivity().getLayoutInflater().inflate(R.layout.navigation, null);
            imageView_1 = (ImageView) view.findViewById(R.id.xinfang_xuzhi);
            imageView_2 = (ImageView) view.findViewById(R.id.policy_law);
            imageView_3 = (ImageView) view.findViewById(R.id.complain);
            imageView_4 = (ImageView) view.findViewById(R.id.jian_yi);
            imageView_5 = (ImageView) view.findViewById(R.id.query);
            imageView_6 = (ImageView) view.findViewById(R.id.record);
            imageView_7 = (ImageView) view.findViewById(R.id.er_wei_ma);

            imageView_1.setOnClickListener(new ClickListener());
            imageView_2.setOnClickListener(new ClickListener());
            imageView_3.setOnClickListener(new ClickListener());
            imageView_4.setOnClickListener(new ClickListener());
            imageView_5.setOnClickListener(new ClickListener());
            imageView_6.setOnClickListener(new ClickListener());
            imageView_7.setOnClickListener(new ClickListener());
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    public class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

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
                default:
                    break;
            }
        }
    }
}
