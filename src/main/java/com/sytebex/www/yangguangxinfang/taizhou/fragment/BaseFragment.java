/*
 * Base for lazily loading fragments. Each time the pager marks a subclass visible, isVisible turns
 * true and lazyLoad runs, so lazyLoad can run repeatedly and even before the view exists.
 */
package com.sytebex.www.yangguangxinfang.taizhou.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment基类，页面可见时才加载数据（懒加载）
 */
public abstract class BaseFragment extends Fragment {

    /** Fragment当前是否可见 */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /** 可见时加载数据 */
    protected abstract void lazyLoad();
}
