/*
 * Supplies the pages of a tabbed petition-detail screen: the page count and each tab's title come
 * from the title array, and getItem builds the fragment for a position. Each fragment is handed
 * its position and the petition ID given at construction. Page i shows the fragment of switch case
 * i, so the title array must list its titles in the same order as the cases, and only positions 0
 * to 10 have a fragment.
 */
package com.sytebex.www.yangguangxinfang.taizhou.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sytebex.www.yangguangxinfang.taizhou.fragment.ApplyCheckAgainHandleFragment_1;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.ApplyCheckAgainHandleFragment_2;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.ApplyReviewHandleFragment_1;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.ApplyReviewHandleFragment_2;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.BaseFragment;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.FirstReceptionHandleFragment_1;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.FirstReceptionHandleFragment_2;
import com.sytebex.www.yangguangxinfang.taizhou.fragment.XinFangBasicTableFragment;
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

	/**
	 * id is passed unchanged to every page fragment; title alone decides how many pages exist, so
	 * an array longer than eleven entries reaches positions that have no case.
	 */
	public XinFangIdScanViewPagerAdapter(FragmentManager fm,
			Context context, String id, String[] title) {
		super(fm);
		this.context = context;
		xingfangID = id;
		mtitle = title;
	}
	@Override
	public int getCount() {
		// An empty title array yields no pages.
		return mtitle.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mtitle[position];
	}

	/**
	 * FragmentPagerAdapter calls this only when the FragmentManager does not already hold the
	 * fragment for a position, and each call builds a fresh instance through the class's
	 * newInstance.
	 */
	@Override
	public Fragment getItem(int position) {
		//fragment页面
		BaseFragment fragment = null;
		
		// Every case passes the same two arguments; a position with no case leaves fragment null,
		// and null is returned.
		switch (position) {
		/**基本信息*/
		case 0:
			fragment = XinFangIdScanResultBasicInformationFragment
					.newInstance(position, xingfangID);
			break;
		/**办理进程*/
		case 1:
			fragment = XinFangIdScanResultBanLiProcessFragment
					.newInstance(position, xingfangID);
			break;
		/**办理结果*/
		case 2:
			fragment = XinFangIdScanResultBanLiResultFragment
					.newInstance(position, xingfangID);
			break;
		/**答复*/
		case 3:
			fragment = XinFangIdScanResultDaFuFragment
					.newInstance(position, xingfangID);
			break;
		/**信访事项基本情况表*/
		case 4:
			fragment = XinFangBasicTableFragment.newInstance(position, xingfangID);
			break;
		/**初次受理情况*/
		case 5:
			fragment = FirstReceptionHandleFragment_1.newInstance(position, xingfangID);
			break;
		/**初次处理意见*/
		case 6:
			fragment = FirstReceptionHandleFragment_2.newInstance(position, xingfangID);
			break;
		/**复查受理情况*/
		case 7:
			fragment = ApplyCheckAgainHandleFragment_1.newInstance(position, xingfangID);
			break;
		/**复查意见*/
		case 8:
			fragment = ApplyCheckAgainHandleFragment_2.newInstance(position, xingfangID);
			break;
		/**复核受理情况*/
		case 9:
			fragment = ApplyReviewHandleFragment_1.newInstance(position, xingfangID);
			break;
		/**复核意见*/
		case 10:
			fragment = ApplyReviewHandleFragment_2.newInstance(position, xingfangID);
			break;
		}
		return fragment;
	}

}
