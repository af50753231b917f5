package com.sytebex.www.yangguangxinfang.taizhou;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
