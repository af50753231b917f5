package com.sytebex.www.yangguangxinfang.taizhou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sytebex.www.yangguangxinfang.taizhou.fragment.BaseFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangIdScanResultBanLiProcessFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangIdScanResultBanLiResultFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangIdScanResultBasicInformationFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangIdScanResultDaFuFragment;

public class XinFangIdScanViewPagerAdapter extends FragmentPagerAdapter {
	/** 传入的信访ID */
	private String xingfangID;
	/** 传入的tab的标题 */
	private String[] mtitle;

	private Context context;

	public XinFangIdScanViewPagerAdapter(FragmentManager fm,
			Context context, String id, String[] title) {
		super(fm);
		this.context = context;
		xingfangID = id;
		mtitle = title;
	}
	@Override
	public int getCount() {
		return mtitle.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mtitle[position];
	}

	@Override
	public Fragment getItem(int position) {
		//fragment页面
		BaseFragment fragment = null;
		
		switch (position) {
		/**基本信息*/
		case 0:
			fragment = new XinFangIdScanResultBasicInformationFragment();
			fragment = XinFangIdScanResultBasicInformationFragment
					.newInstance(position, xingfangID);
			break;
		/**办理进程*/
		case 1:
			fragment = new XinFangIdScanResultBanLiProcessFragment();
			fragment = XinFangIdScanResultBanLiProcessFragment
					.newInstance(position, xingfangID);
			break;
		/**办理结果*/
		case 2:
			fragment = new XinFangIdScanResultBanLiResultFragment();
			fragment = XinFangIdScanResultBanLiResultFragment
					.newInstance(position, xingfangID);
			break;
		/**答复*/
		case 3:
			fragment = new XinFangIdScanResultDaFuFragment();
			fragment = XinFangIdScanResultDaFuFragment
					.newInstance(position, xingfangID);
			break;
		}
		return fragment;
	}

}
