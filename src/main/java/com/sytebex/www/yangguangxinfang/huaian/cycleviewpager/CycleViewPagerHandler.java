/*
 * Android Handler that keeps the given Context and overrides no message handling.
 */
package com.sytebex.www.yangguangxinfang.huaian.cycleviewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler{
    Context context;

    public CycleViewPagerHandler(Context context){
        this.context = context;

    }
}
